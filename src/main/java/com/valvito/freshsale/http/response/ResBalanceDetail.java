package com.valvito.freshsale.http.response;

/**
 * type holds the raw code and type_name the matching text.
 */
public class ResBalanceDetail {

    public long id;
    public long userid;
//    全部   recharge 充值    withdraw 提现    order_pay 订单支付（红色显示）
    public String type;
    public String type_name;
    public String order_no;
    public float money;
    public String create_time;
    /**
     * create_userid is a String here but a long in most other responses.
     */
    public String create_userid;
}
