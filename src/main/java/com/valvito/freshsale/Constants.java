/*
 * Holds app-wide constant values: payment-method codes 0 to 2, string keys for address and coupon
 * data, server base addresses with relative page paths, a payment app id and the labels for a
 * twelve-key pad.
 */
package com.valvito.freshsale;

public class Constants {
    // 购物支付
    public static final int PAY_WITH_ACCOUNT = 0;
    public static final int PAY_WITH_WECHAT = 1;
    public static final int PAY_WITH_ZFB = 2;

    // 地址相关
    public static final String ADDRESS_CITY_NAME = "cityName";
    public static final String ADDRESS_DATA = "address";

    // 用户优惠券相关
    public static final String ME_COUPON_UNUSED = "unused"; // 未使用
    public static final String ME_COUPON_CANTUSE = "cannotuse"; // 不可用


    public static final String SERVER = "https://shop.example/"; // 生产环境
    public static final String SERVER_DEV = "http://dev.shop.example/"; // 开发环境

    public static final String XIE_YI = "shop/html/privacy.html"; // 隐私协议 path

    public static final String JIFEN_ADDRESS = "shop/html/point-guide.html"; // 积分说明


    public static final String ALI_PAY_APP_ID = "YOUR_ALIPAY_APP_ID"; // 阿里支付APPId

    /**
     * Twelve labels read by position: indexes 0 to 8 are the digits 1 to 9, then index 9 is "<<",
     * index 10 is "0" and index 11 is "完成".
     */
    public static final String[] KEY = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

}
