/*
 * A coupon owned by a user, with validity dates, face value, minimum spend, status and counts;
 * Serializable so it can be passed whole.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResUserCoupon implements Serializable {

    public long id;
    public long coupon_id;
    public long userid;
    public String start_date;
    public String end_date;
    public String create_time;
    public long create_userid;
    public String update_time;
    public String coupon_name;
    public int face_value;
    public int status;
    public int amount;
    public int got;
    public String use_desc;
    public float require_price;

}
