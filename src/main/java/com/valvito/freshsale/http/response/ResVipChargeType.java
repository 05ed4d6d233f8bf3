/*
 * A VIP purchase option: required money, expiry type and count, description.
 */
package com.valvito.freshsale.http.response;

public class ResVipChargeType {

    public int id;
    public String desc;
    public float require_money;
    public String expire_type;
    public int expire_num;
    public String delete_time;
}
