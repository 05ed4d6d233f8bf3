/*
 * Order record returned for a top-up, sharing many order fields but with pay_amount and
 * total_amount as ints and the coupon, money and point costs as strings.
 */
package com.valvito.freshsale.http.response;

public class ResRechargeOrderDetail {

    public long id;
    public int pay_amount;
    public String order_no;
    public long order_userid;
    public String order_memo;
    public float order_price;
    public float freight;
    public int total_amount;
    public String cost_coupon;
    public String cost_money;
    public String cost_point;
    public int use_point;
    public long order_address_id;
    public int order_status;
    public String pay_time;
    public String deliver_time;
    public String delete_time;
    public String delete_userid;
    public String create_time;
    public String update_time;
    public int order_type;
    public int is_comment;
    public String pay_type;
}
