/*
 * A coupon held by a user, with validity dates, face value, status, count and minimum spend, tied
 * to one product whose data is nested in product.
 */
package com.valvito.freshsale.http.response;

public class ResOrderCoupon {

    public long id;
    public long coupon_id;
    public long create_userid;
    public long product_id;
    public String create_time;
    public String start_date;
    public String end_date;
    public String update_time;
    public String coupon_name;
    public int face_value;
    public int status;
    public int amount;
    public float require_price;

    public ResTopProduct product ;
}
