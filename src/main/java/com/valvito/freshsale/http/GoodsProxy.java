/*
 * Exposes the cart, goods detail, comment, group, favourite and minimum-order-price calls of the
 * Retrofit-built IGoodsService as RxJava Singles. Every method follows one chain: call the
 * service, run the BaseResponse through Utils.validateNetworkError via flatMap, then map to its
 * getData payload. No request shaping happens here; arguments go to the service unchanged, and the
 * only state is the service built in the constructor. Each method only assembles a Single, so no
 * request is made until a caller subscribes to it.
 */
package com.valvito.freshsale.http;

import android.support.annotation.NonNull;

import com.valvito.freshsale.http.response.BaseResponse;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResComment;
import com.valvito.freshsale.http.response.ResMiniOrderPrice;
import com.valvito.freshsale.http.response.ResProductDetail;
import com.valvito.freshsale.http.response.ResTopGroupOne;
import com.valvito.freshsale.http.service.IGoodsService;

import io.reactivex.Single;

import retrofit2.Retrofit;

public class GoodsProxy {

    /**
     * Built once in the constructor and reused by every method.
     */
    private IGoodsService mService;

    public GoodsProxy(Retrofit retrofit) {
        mService = retrofit.create(IGoodsService.class);
    }

    /**
     * Every cart call below, read or write, resolves to the same ResBaseList<ResCart> type as this
     * listing.
     */
    public Single<ResBaseList<ResCart>> getCartListData() {
        return mService.getCartList()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);

    }

    public Single<ResBaseList<ResCart>> editCartData(@NonNull String cartId, @NonNull int num) {
        return mService.editCart(cartId, num)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResBaseList<ResCart>> deleteCartData(@NonNull String reqData) {
        return mService.deleteFromCartList(reqData)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * deftSku and num pass through unchecked, so a zero or negative num reaches the service as
     * given.
     */
    public Single<ResBaseList<ResCart>> addGoodsIntoCart(@NonNull String goodId, String deftSku, int num) {
        return mService.addGoodsIntoCart(goodId, deftSku, num)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Takes only a product id and no count, unlike addGoodsIntoCart.
     */
    public Single<ResBaseList<ResCart>> reduceNumGoodsIntoCart(@NonNull String productId) {
        return mService.reduceNumGoodsIntoCart(productId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResBaseList<ResComment>> getGoodsComments(@NonNull String goodsId) {
        return mService.getGoodsComments(goodsId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResProductDetail> getGoodsDetail(@NonNull String goodsId) {
        return mService.getGoodsDetail(goodsId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<ResTopGroupOne> getGroupData(@NonNull String groupId) {
        return mService.getGroupData(groupId)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }


    /**
     * The three favourite calls resolve to a plain String payload and all take the same module
     * argument, passed through untouched.
     */
    public Single<String> getFavoriteList(String module) {
        return mService.getFavoriteList(module)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> addFavorite(String module, String id) {
        return mService.addFavorite(module, id)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    public Single<String> deleteFavorite(String module, String id) {
        return mService.deleteFavorite(module, id)
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }

    /**
     * Takes no arguments and unwraps a single ResMiniOrderPrice object.
     */
    public Single<ResMiniOrderPrice> getMiniOrderPrice() {
        return mService.getMiniOrderPrice()
                .flatMap(Utils::validateNetworkError)
                .map(BaseResponse::getData);
    }
}
