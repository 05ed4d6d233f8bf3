/*
 * A page type declaring its own list field of ResSpecialProduct.
 */
package com.valvito.freshsale.http.response;

public class ResSpecialProduceList extends ResBaseList{

    public ResSpecialProduct list;
}
