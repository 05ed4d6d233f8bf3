/*
 * Display-ready strings for one goods row, with an original value of type T kept alongside them.
 */
package com.valvito.freshsale.adapter;

public class ExpandableBean<T> {

    public T original;
    public String price;
    public String title;
    public String imageUrl;

    public String totalPrice;
    public String amount;
    public String unit;
    public String promotion;
    public String originalPrice;

}
