/*
 * Serves the points screens with four separate requests: the point records and the daily sign-in
 * through UserProxy, the top groups and products through MainPageProxy, and add-to-cart through
 * GoodsProxy. Each runs on the io scheduler and returns on the main thread, with failures sent to
 * showError. Three of them report to the view only while it is attached; add-to-cart instead shows
 * a toast and posts the cart line count on the injected RxBus, so it needs no view.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IUserPointContract;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Points: the point records, the daily sign-in, and the top goods shown on the sign page with
 * add-to-cart.
 */
public class UserPointPresenter extends BaseMvpPresenter<IUserPointContract.View> implements IUserPointContract.Presenter {
    @Inject
    public UserProxy mProxy;
    @Inject
    public MainPageProxy mMainProxy;
    @Inject
    public GoodsProxy mGoodsProxy;
    @Inject
    public RxBus mRxBus;

    public UserPointPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void loadData() {
        mProxy.getUserPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IUserPointContract.View view = getView();
                    if (view != null) {
                        view.showData(res.list);
                    }
                }, this::showError);
    }

    public void loadTopGroupData() {
        mMainProxy.getTopProductAndGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topNode -> {
                    IUserPointContract.View view = getView();
                    if (view != null) {
                        // One reply carries both lists, passed as groups first, then products.
                        view.showTopGroup(topNode.topGroups, topNode.topProducts);
                    }
                }, this::showError);
    }

    /**
     * The reply's data is the number of points awarded; the launcher hides its sign-in button once
     * its profile, reloaded on resume, says today's sign-in is done.
     */
    public void sign() {
        mProxy.sign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IUserPointContract.View view = getView();
                    if (view != null) {
                        // res.data goes to the view as it is.
                        view.onSuccess(res.data);
                    }
                }, this::showError);
    }

    public void addToCart(long goodsId, ResSku sku) {
        // goodsId becomes a string by concatenation, so 1001 is sent as "1001".
        mGoodsProxy.addGoodsIntoCart("" + goodsId, String.valueOf(sku.id), sku.goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // This callback does not check getView, so the toast and the bus post happen
                    // even after the view has detached; a cart of 3 lines posts "3".
                    ToastHelper.show("加入购物车成功");
                    // 购物车角标显示购物车行数
                    mRxBus.post(new Event.CartNumEvent("" + res.list.size()));
                }, this::showError);
    }
}
