/*
 * Requests the current user's coupons through an OrderProxy that the instance initializer injects.
 * The request runs on the io scheduler and is observed on the main thread, with failures sent to
 * the inherited showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IMeCouponContract;
import com.valvito.freshsale.http.OrderProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MeCouponPresenter extends BaseMvpPresenter<IMeCouponContract.View> implements IMeCouponContract.Presenter {
    @Inject
    public OrderProxy mProxy;

    {
        // Runs before the empty constructor body, so mProxy is set before loadData can be called.
        MyApplication.getApp().appComponent().inject(this);
    }

    public MeCouponPresenter() {

    }

    @Override
    public void loadData() {
        mProxy.getUserCoupon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IMeCouponContract.View v = getView();
                }, this::showError);
    }
}
