package com.valvito.freshsale.http.service;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResCoupon;
import com.valvito.freshsale.http.response.ResDict;
import com.valvito.freshsale.http.response.ResFeedback;
import com.valvito.freshsale.http.response.ResOrderAccountPay;
import com.valvito.freshsale.http.response.ResOrderConfirm;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResOrderPay;
import com.valvito.freshsale.http.response.ResOrderZFBPay;
import com.valvito.freshsale.http.response.ResRechargeOrderDetail;
import com.valvito.freshsale.http.response.ResRechargeType;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.http.response.ResUploadImage;
import com.valvito.freshsale.http.response.ResUserCoupon;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 订单相关的api
 */
public interface IOrderService {


    /** 单取站点*/
    @FormUrlEncoded
    @POST("shop/api/station")
    Single<BaseResponse<List<ResSelfGet>>> getGetStation(@Field("keyword") String keyword, @Field("xlng") String xlng, @Field("xlat") String xlat);

    /** 单取站点*/
    @FormUrlEncoded
    @POST("shop/api/station")
    Single<BaseResponse<List<ResSelfGet>>> getGetStation(@Field("lng") String lng, @Field("lat") String lat, @Field("xlng") String xlng, @Field("xlat") String xlat);

    /** 单取站点*/
    @FormUrlEncoded
    @POST("shop/api/station")
    Single<BaseResponse<List<ResSelfGet>>> getGetStation(@Field("lng") String lng, @Field("lat") String lat, @Field("keyword") String keyword, @Field("xlng") String xlng, @Field("xlat") String xlat);


    /** 订单确认信息*/
    @FormUrlEncoded
    @POST("shop/api/order/ack")
    Single<BaseResponse<ResOrderConfirm>> confirmOrderDetail(@Field("addressId") String addressId, @Field("psJson") String psJson, @Field("couponId") String couponId);

    /** V2 订单确认信息*/
    @FormUrlEncoded
    @POST("shop/api/order/v2/ack")
    Single<BaseResponse<ResOrderConfirm>> confirmOrderDetailV2(@Field("addressId") String addressId, @Field("psJson") String psJson, @Field("couponId") String couponId, @Field("stationId") String stationId);

    /** 获取优惠券*/
    @FormUrlEncoded
    @POST("shop/api/cart/getCoupons")
    Single<BaseResponse<List<ResUserCoupon>>> getOrderCoupon(@Field("psJson") String psJson);

    /** 获取user active优惠券 发放领取*/
    @POST("shop/api/coupon")
    Single<BaseResponse<List<ResCoupon>>> getAppCoupon();

    /** 获取用户自己的优惠券*/
    @POST("shop/api/userCoupon")
    Single<BaseResponse<List<ResUserCoupon>>> getUserCoupon();

    /** 领取优惠券*/
    @FormUrlEncoded
    @POST("shop/api/userCoupon/save")
    Single<BaseResponse<String>> getUserCouponAction(@Field("couponId") String couponId);

    /** 添加订单*/
    @FormUrlEncoded
    @POST("shop/api/order/add")
    Single<BaseResponse<ResOrderDetail>> addNewOrder(@Field("psJson") String psJson,
                                                     @Field("memo") String memo,
                                                     @Field("couponId") String couponId,
                                                     @Field("usePoint") String usePoint,
                                                     @Field("deliver.date") String deliverDate,
                                                     @Field("addressId") String addressId,
                                                     @Field("deliver.timeStart") String timeStart,
                                                     @Field("deliver.timeEnd") String timeEnd);

    /** 添加订单 v2*/
    @FormUrlEncoded
    @POST("shop/api/order/v2/add")
    Single<BaseResponse<ResOrderDetail>> addNewOrderV2(@Field("psJson") String psJson,
                                                       @Field("memo") String memo,
                                                       @Field("couponId") String couponId,
                                                       @Field("usePoint") String usePoint,
                                                       @Field("deliver.date") String deliverDate,
                                                       @Field("addressId") String addressId,
                                                       @Field("deliver.timeStart") String timeStart,
                                                       @Field("deliver.timeEnd") String timeEnd,
                                                       @Field("station.contactTel") String station,
                                                       @Field("station.stationId") String stationId);
    /** 获取订单详情*/
    @FormUrlEncoded
    @POST("shop/api/order/view")
    Single<BaseResponse<ResOrderDetail>> getOrderDetail(@Field("id") String orderId);

    /** 获取订单列表*/
    @POST("shop/api/order/v2")
    Single<BaseResponse<ResBaseList<ResOrderDetail>>> getOrderList();

    /** 获取订单列表*/
    @FormUrlEncoded
    @POST("shop/api/order/v2")
    Single<BaseResponse<ResBaseList<ResOrderDetail>>> getOrderListByStatus(@Field("status") int status);

    /** 图片上传*/
    @FormUrlEncoded
    @POST("shop/api/upload/{module}")
    Single<BaseResponse<List<ResUploadImage>>> uploadImage(@Path("module") String module, @Field("file") String data);

    /** 添加订单评论*/
    @FormUrlEncoded
    @POST("shop/api/order/comment")
    Single<BaseResponse<String>> addOrderComment(@FieldMap Map<String, String> params);

    /** 取消订单*/
    @FormUrlEncoded
    @POST("shop/api/order/cancel")
    Single<BaseResponse<Integer>> cancelOrder(@Field("id") String orderId);

    /** 删除订单*/
    @FormUrlEncoded
    @POST("shop/api/order/del")
    Single<BaseResponse<Integer>> deleteOrder(@Field("id") String orderId);

    /** 确认收货*/
    @FormUrlEncoded
    @POST("shop/api/order/receive")
    Single<BaseResponse<Integer>> confirmReceiveOrder(@Field("id") String orderId);

    /** 订单支付 微信*/
    @FormUrlEncoded
    @POST("shop/api/order/pay")
    Single<BaseResponse<ResOrderPay>> payOrder(@FieldMap Map<String, String> params);

    /** 订单支付 余额*/
    @FormUrlEncoded
    @POST("shop/api/order/pay")
    Single<BaseResponse<ResOrderAccountPay>> payOrderWithAccount(@FieldMap Map<String, String> params);

    /**  查询支付状态*/
    @FormUrlEncoded
    @POST("shop/api/order/queryStatus")
    Single<BaseResponse<Integer>> getOrderPayStatus(@Field("orderId") String orderId);

    /** 支付宝支付*/
    @FormUrlEncoded
    @POST("shop/api/order/pay")
    Single<BaseResponse<ResOrderZFBPay>> payOrderZFB(@FieldMap Map<String, String> params);

    /** 申请退款*/
    @FormUrlEncoded
    @POST("shop/api/order/applyRefund")
    Single<BaseResponse<String>> refundOrder(@Field("id") String orderId);

    /** 获取帮助字典数据*/
    @FormUrlEncoded
    @POST("shop/api/dict")
    Single<BaseResponse<List<ResDict>>> getDictData(@Field("type") String type);

    /** 添加意见反馈*/
    @FormUrlEncoded
    @POST("shop/api/feedback/add")
    Single<BaseResponse<ResFeedback>> addFeedback(@Field("mobile") String mobile, @Field("content") String content);

//------------------reCharge-----------------

    /** 获取可充值的金额和赠送金额*/
    @POST("shop/api/rechargeType")
    Single<BaseResponse<List<ResRechargeType>>> getReChargeType();

    /** 充值入口*/
    @FormUrlEncoded
    @POST("shop/api/recharge/add")
    Single<BaseResponse<String>> reChargeAdd(@Field("price") String price);

    /** 充值 - 根据id查询充值单详情*/
    @FormUrlEncoded
    @POST("shop/api/recharge/view")
    Single<BaseResponse<ResRechargeOrderDetail>> reChargeQueryOrderDetailById(@Field("id") String orderId);

    /** 充值 - 查询支付状态*/
    @FormUrlEncoded
    @POST("shop/api/recharge/queryStatus")
    Single<BaseResponse<String>> reChargeQueryStatusByOrderId(@Field("orderId") String orderId);

    /** 充值 - 充值二次页面点击确认*/
    @FormUrlEncoded
    @POST("shop/api/recharge/ack")
    Single<BaseResponse<String>> reChargeAck(@Field("rechargeId") String rechargeId, @Field("payType") String payType);

    /**订单支付 微信*/
    @FormUrlEncoded
    @POST("shop/api/recharge/pay")
    Single<BaseResponse<ResOrderPay>> reChargePay(@Field("rechargeTypeId") String rechargeTypeId, @Field("payType") String payType);

    /**订单支付 微信*/
    @FormUrlEncoded
    @POST("shop/api/recharge/pay")
    Single<BaseResponse<ResOrderPay>> reChargePayV2(@Field("rechargeTypeId") String rechargeTypeId, @Field("payType") String payType, @Field("chargeType") String chargeType);


    /**订单支付 支付宝*/
    @FormUrlEncoded
    @POST("shop/api/recharge/pay")
    Single<BaseResponse<ResOrderZFBPay>> reChargePayZFB(@Field("rechargeTypeId") String rechargeTypeId, @Field("payType") String payType);

    /**订单支付 支付宝*/
    @FormUrlEncoded
    @POST("shop/api/recharge/pay")
    Single<BaseResponse<ResOrderZFBPay>> reChargePayZFBV2(@Field("rechargeTypeId") String rechargeTypeId, @Field("payType") String payType, @Field("chargeType") String chargeType);
}
