/*
 * Payment reply whose pay_info is an int, unlike the other pay replies.
 */
package com.valvito.freshsale.http.response;

public class ResOrderAccountPay {

    public int pay_type;
    public long order_id;
    public int pay_info;

}
