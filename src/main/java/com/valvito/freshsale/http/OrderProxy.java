/*
 * Gathers recharge, payment, coupon, feedback, image-upload, order life-cycle, delivery-time and
 * pickup-station calls on the Retrofit-built IOrderService behind RxJava Singles. Every method
 * shares one chain: call the service, pass the BaseResponse to Utils.validateNetworkError through
 * flatMap, then map to getData so subscribers get only the payload. Most methods forward their
 * arguments unchanged; the three pay-order methods instead build a string parameter map, and
 * payOrder adds the pay password only under a condition. The V2 variants sit beside their
 * originals and call separate service methods rather than delegating to them.
 */
package com.valvito.freshsale.http;

import android.text.TextUtils;
import android.util.Log;

import com.valvito.freshsale.Constants;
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
import com.valvito.freshsale.http.service.IOrderService;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class OrderProxy {
    /**
     * Has no access modifier, so it is package-visible, unlike the private service fields in the
     * other proxies; it is set once in the constructor.
     */
    IOrderService mService;

    public OrderProxy(Retrofit retrofit) {
        mService = retrofit.create(IOrderService.class);
    }

    /**
     * reChargeAck and reChargeAdd both resolve to a bare String payload; amount goes over as the
     * caller's string, with no parsing here.
     */
    public Single<String> reChargeAck(String rechargeId, String payType) {
        return mService.reChargeAck(rechargeId, payType)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> reChargeAdd(String amount) {
        return mService.reChargeAdd(amount)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResRechargeType>> getReChargeType() {
        return mService.getReChargeType()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Two lookups by id: this one unwraps a full ResRechargeOrderDetail, the next only a String
     * status.
     */
    public Single<ResRechargeOrderDetail> reChargeQueryOrderDetailById(String id) {
        return mService.reChargeQueryOrderDetailById(id)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> reChargeQueryStatusByOrderId(String id) {
        return mService.reChargeQueryStatusByOrderId(id)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Both arguments go to the service unchanged and the payload is a ResOrderPay.
     */
    public Single<ResOrderPay> reChargePay(String id, String type) {
        return mService.reChargePay(id, type)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
    /**
     * Same as reChargePay, plus a chargeType argument passed through to the service.
     */
    public Single<ResOrderPay> reChargePayV2(String rechargeTypeId, String payType,String chargeType) {
        return mService.reChargePayV2(rechargeTypeId, payType,chargeType)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
    /**
     * The chargeType-taking counterpart of reChargePayWithZFB.
     */
    public Single<ResOrderZFBPay> reChargePayWithZFBV2(String rechargeTypeId, String payType,String chargeType) {
        return mService.reChargePayZFBV2(rechargeTypeId, payType,chargeType)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Takes the same two kinds of string arguments as reChargePay but unwraps ResOrderZFBPay.
     */
    public Single<ResOrderZFBPay> reChargePayWithZFB(String rechargeTypeId, String payType) {
        return mService.reChargePayZFB(rechargeTypeId, payType)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * psJson is forwarded as an already-built string; nothing here parses or checks it.
     */
    public Single<List<ResUserCoupon>> getOrderCoupon(String psJson) {
        return mService.getOrderCoupon(psJson)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * data is a String, so whatever is uploaded must already be text when it reaches this method.
     */
    public Single<List<ResUploadImage>> uploadImage(String tag, String data) {
        return mService.uploadImage(tag, data)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * mobile and content go straight through; the payload is one ResFeedback object.
     */
    public Single<ResFeedback> addFeedback(String mobile, String content) {
        return mService.addFeedback(mobile, content)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Returns List<ResCoupon>, a different element type from getUserCoupon's ResUserCoupon.
     */
    public Single<List<ResCoupon>> getAppCoupon() {
        return mService.getAppCoupon()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Overloaded by arity: the no-argument form returns List<ResUserCoupon>, while the couponNo
     * form calls getUserCouponAction and unwraps only a String.
     */
    public Single<List<ResUserCoupon>> getUserCoupon() {
        return mService.getUserCoupon()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> getUserCoupon(String couponNo) {
        return mService.getUserCouponAction(couponNo)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * The caller builds the whole request map; it is handed to the service as is.
     */
    public Single<String> addOrderComment(Map<String, String> req) {
        return mService.addOrderComment(req)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * refundOrder resolves to a String, while cancel, confirm-receive and delete below each unwrap
     * an Integer, with the order id passed unchanged.
     */
    public Single<String> refundOrder(String orderId) {
        return mService.refundOrder(orderId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<Integer> cancelOrder(String orderId) {
        return mService.cancelOrder(orderId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<Integer> confirmReceiveOrder(String orderId) {
        return mService.confirmReceiveOrder(orderId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<Integer> deleteOrder(String orderId) {
        return mService.deleteOrder(orderId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Resolves to the same ResOrderDetail type that addNewOrder and addNewOrderV2 return.
     */
    public Single<ResOrderDetail> getOrderDetail(String orderId) {
        return mService.getOrderDetail(orderId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * couponId may be any string the caller holds; no empty check is made here, unlike payOrder's
     * password.
     */
    public Single<ResOrderConfirm> confirmOrderDetail(String addressId, String psJson, String couponId) {
        return mService.confirmOrderDetail(addressId, psJson, couponId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
    /**
     * Adds a stationId argument to confirmOrderDetail's three.
     */
    public Single<ResOrderConfirm> confirmOrderDetailV2(String addressId, String psJson, String couponId,String stationId) {
        return mService.confirmOrderDetailV2(addressId, psJson, couponId,stationId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Eight strings in fixed order; swapping two, such as timeStart and timeEnd, compiles cleanly
     * because all share the String type.
     */
    public Single<ResOrderDetail> addNewOrder(String psJson, String memo, String couponId, String usePoint, String deliverDate, String addressId, String timeStart, String timeEnd) {
        return mService.addNewOrder(psJson, memo, couponId, usePoint, deliverDate, addressId, timeStart, timeEnd)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
    /**
     * Extends addNewOrder's eight arguments with stationTel and stationId, appended in that
     * order.
     */
    public Single<ResOrderDetail> addNewOrderV2(String psJson, String memo, String couponId, String usePoint, String deliverDate, String addressId, String timeStart, String timeEnd,String stationTel,String stationId) {
        return mService.addNewOrderV2(psJson, memo, couponId, usePoint, deliverDate, addressId, timeStart, timeEnd,stationTel,stationId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
    /**
     * Unfiltered listing; getOrderListByStatus below narrows by status, both unwrapping
     * ResBaseList<ResOrderDetail>.
     */
    public Single<ResBaseList<ResOrderDetail>> getOrderList() {
        return mService.getOrderList()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * status is the only int argument passed straight to the service; payType in the pay methods
     * is turned into a string first.
     */
    public Single<ResBaseList<ResOrderDetail>> getOrderListByStatus(int status) {
        return mService.getOrderListByStatus(status)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<Integer> getOrderPayStatus(String orderId) {
        // Logs the order id at info level under tag "pay" while building the call, so the line
        // appears even if no one subscribes.
        Log.i("pay", "onResp type getOrderPayStatus:orderId " + orderId);
        return mService.getOrderPayStatus(orderId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResOrderPay> payOrder(String orderId, int payType, String secondPassword) {
        Map<String, String> params = new HashMap<>();
        // orderId and the stringified payType always go in; for example payType 3 becomes "3".
        params.put("orderId", orderId);
        params.put("payType", String.valueOf(payType));
        // payPass is added only when paying by account and the password is non-empty; any other
        // pay type, or a null or "" password, sends no payPass key.
        if (payType == Constants.PAY_WITH_ACCOUNT && !TextUtils.isEmpty(secondPassword)) {
            params.put("payPass", secondPassword);
        }
        return mService.payOrder(params)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResOrderAccountPay> payOrderWithAccount(String orderId, int payType, String secondPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", String.valueOf(payType));
        // Unlike payOrder, payPass is put unconditionally, so a null or empty password is still
        // placed in the map.
        params.put("payPass", secondPassword);
        return mService.payOrderWithAccount(params)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResOrderZFBPay> payOrderWithZFB(String orderId, int payType) {
        // Same map as payOrder minus payPass, sent to payOrderZFB for a ResOrderZFBPay payload.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", String.valueOf(payType));
        return mService.payOrderZFB(params)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<List<ResDict>> getDeliveryTime() {
        // The fixed dictionary key "deliver.time" selects which dictionary the service returns;
        // the result is a list of ResDict entries.
        return mService.getDictData("deliver.time")
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Three overloads pick stations near a point with a search text, near a point, or by search
     * text alone; xlng and xlat are where distances are measured from. Each maps to the
     * getGetStation overload with the same arguments.
     */
    public Single<List<ResSelfGet>> getGetStationList(String lng, String lat, String keyword, String xlng, String xlat) {
        return mService.getGetStation(lng, lat, keyword, xlng, xlat)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
    public Single<List<ResSelfGet>> getGetStationList(String lng, String lat, String xlng, String xlat) {
        return mService.getGetStation(lng, lat, xlng, xlat)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
    public Single<List<ResSelfGet>> getGetStationList(String keyword, String xlng, String xlat) {
        return mService.getGetStation(keyword, xlng, xlat)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
}
