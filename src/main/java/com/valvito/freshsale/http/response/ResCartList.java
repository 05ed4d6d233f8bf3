/*
 * Fixes the generic page's element type to cart rows.
 */
package com.valvito.freshsale.http.response;

public class ResCartList extends  ResBaseList<ResCart>{
}
