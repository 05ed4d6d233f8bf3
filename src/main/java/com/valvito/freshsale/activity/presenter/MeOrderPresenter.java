/*
 * Fetches the user's full order list through OrderProxy on the io scheduler and gives its list to
 * the view on the main thread.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IMeOrderContract;
import com.valvito.freshsale.http.OrderProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the order list activity: loads all of the user's orders.
 */
public class MeOrderPresenter extends BaseMvpPresenter<IMeOrderContract.View> implements IMeOrderContract.Presenter {
    @Inject
    public OrderProxy mOrderProxy;

    public MeOrderPresenter() {
        // Injection here sets mOrderProxy before getOrderList can run.
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void getOrderList() {
        mOrderProxy.getOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IMeOrderContract.View view = getView();
                    // A reply after detach is dropped; failures go to showError instead.
                    if (view != null) {
                        view.showData(res.list);
                    }
                }, this::showError);
    }
}
