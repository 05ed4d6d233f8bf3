package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Response for WeChat-style payment. pay_info is an object here.
 */
public class ResOrderPay {

//    1 支付宝 2 微信   3 余额
    public int pay_type;
    public long order_id;
    public PayInfo pay_info ;

    /**
     * Keys follow the table above, and each value goes to the payment SDK unchanged.
     */
    public static class PayInfo{
/*
* appid	sample-string	true		公众号ID：商户注册具有支付权限的公众号成功后即可获得
* noncestr	sample-string	true		随机字符串
* package	sample-string	true		Sign=WXPay 固定参数值
* partnerid	sample-string	true		微信支付分配的商户号
* prepayid	sample-string	true		微信返回的支付交易会话ID
* sign	String	true		签名
* timestamp	sample-string	true		时间戳，单位为秒
* */
        public String appid ;
        public String noncestr ;
        /**
         * "package" is a Java keyword, so the field gets another name and the annotation maps it
         * back.
         */
        @SerializedName("package")
        public String packageStr ;
        public String partnerid ;
        public String prepayid ;
        public String sign ;
        /**
         * A long, so a timestamp sent as a string with digits still parses, but one with a
         * fraction does not.
         */
        public long timestamp ;

    }
}
