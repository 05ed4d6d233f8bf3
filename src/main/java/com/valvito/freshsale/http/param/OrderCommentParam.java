/*
 * Declares a request parameter type that has no fields at all.
 */
package com.valvito.freshsale.http.param;

public class OrderCommentParam {

}
