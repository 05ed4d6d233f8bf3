/*
 * Contract for confirming an order. The presenter confirms the order, fetches the default address
 * list and gets coupons for the item JSON. The view receives the items, the selected address, the
 * coupons, the user's points, the confirmation result, the submitted order detail and a refreshed
 * login record.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResAddress;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.http.response.ResOrderConfirm;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResUserCoupon;

import java.util.ArrayList;
import java.util.List;

public interface IConfirmOrderContract {
    interface View extends BaseView {
        void showItems(ArrayList<ResCart> carts);

        void showSelectAddress(ResAddress resAddress);

        void showCoupon(List<ResUserCoupon> resCoupons);

        void onConfirmSuccess(ResOrderConfirm orderConfirm);

        /**
         * Failure arrives as the raw throwable rather than through showError, so the view chooses
         * how to present it.
         */
        void onConfirmFail(Throwable throwable);

        void onSubmitSuccess(ResOrderDetail resOrderDetail);

        void onRefresh(ResLogin resLogin);

        void showUserPoint(float userPoint);
    }

    interface Presenter {
        /**
         * All four values are strings; for pick-up the address id is null, for delivery the
         * station id.
         */
        void confirmOrder(String addressId, String psJson, String couponId, String stationId);

        void getDefaultAddressList();

        void getOrderCoupon(String psJson);
    }
}
