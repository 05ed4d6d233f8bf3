/*
 * Fetches coupon data for a coupon-list view through an OrderProxy that the presenter injects into
 * itself. Each request runs on the io scheduler and is observed on the main thread. The result
 * reaches the view only if one is attached, and errors go to the inherited showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IMeCouponContract;
import com.valvito.freshsale.http.OrderProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CouponListPresenter extends BaseMvpPresenter<IMeCouponContract.View> {
    @Inject
    public OrderProxy mProxy;

    {
        // The instance initializer runs before the constructor body, so mProxy is set before any
        // method can use it.
        MyApplication.getApp().appComponent().inject(this);
    }

    public CouponListPresenter() {

    }


    public void loadData() {
        mProxy.getAppCoupon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The view is looked up when the result arrives, not when the request starts,
                    // so a view detached in the meantime receives nothing.
                    IMeCouponContract.View v = getView();
                    if (v != null) {
                        v.showData(list);
                    }
                }, this::showError);
    }

    /**
     * Requests the coupon named by id through getUserCoupon and hands the server's reply to
     * onGetSuccess.
     */
    public void getCouonAction(String id) {
        mProxy.getUserCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    IMeCouponContract.View v = getView();
                    if (v != null) {
                        v.onGetSuccess(action);
                    }
                }, this::showError);
    }
}
