/*
 * A top-up option: amount, bonus amount, description and a time window.
 */
package com.valvito.freshsale.http.response;

public class ResRechargeType {

    public int id;
    public float money;
    public String describe;
    public float gift_money;
    public String time_start;
    public String time_end;
}
