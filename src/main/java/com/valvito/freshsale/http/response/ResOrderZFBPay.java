/*
 * Payment reply whose pay_info arrives as a single string.
 */
package com.valvito.freshsale.http.response;

public class ResOrderZFBPay {

    public int pay_type;
    public long order_id;
    public String pay_info;

}
