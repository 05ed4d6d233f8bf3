/*
 * A coupon offer with its validity dates, how many exist and how many are taken, face value and
 * minimum spend.
 */
package com.valvito.freshsale.http.response;

public class ResCoupon {

    public long id;
    public String name;
    public String start_date;
    public String end_date;
    public String create_time;
    public long create_userid;
//    可抢
    public int amount;
//    已抢
    public int got;
//    使用条件
    public String use_desc;
//    面值
    public int face_value;
//    起始金额
    public float require_price;
    public long userid;
}
