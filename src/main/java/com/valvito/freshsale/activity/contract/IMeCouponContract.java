/*
 * Contract for the coupon list. loadData yields the coupons, and onGetSuccess passes back a
 * message string.
 */
package com.valvito.freshsale.activity.contract;

import com.valvito.freshsale.http.response.ResCoupon;

import java.util.List;

public interface IMeCouponContract {
    interface View extends BaseView {

        void showData(List<ResCoupon> data);

        void onGetSuccess(String msg);

    }

    interface Presenter {
        void loadData();
    }
}
