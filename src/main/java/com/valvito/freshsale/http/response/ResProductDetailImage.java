/*
 * One product image with its order, url, type, and width and height held as strings.
 */
package com.valvito.freshsale.http.response;

public class ResProductDetailImage {

    public long id;
    public long ord;
    public long product_id;
    public String url;
    public String create_time;
    public String create_userid;
    public int type;

    public String width;
    public String height;
}
