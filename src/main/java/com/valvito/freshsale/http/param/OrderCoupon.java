/*
 * Pairs a product id with a quantity for an order request.
 */
package com.valvito.freshsale.http.param;

public class OrderCoupon {

    public String productId;
    public int quantity;
}
