/*
 * Fetches one goods group by id and adds a chosen product and sku to the cart through GoodsProxy.
 * Both requests run on the io scheduler and deliver on the main thread, and both drop the reply if
 * the view has detached.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IGroupGoodsContract;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.response.ResSku;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads one goods group with its products and adds its products to the cart.
 */
public class GroupGoodsPresenter extends BaseMvpPresenter<IGroupGoodsContract.View>
        implements IGroupGoodsContract.Presenter {

    @Inject
    GoodsProxy mProxy;

    public GroupGoodsPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void getGroupGoods(String id) {
        // Loading starts before the request; this method calls hideLoading only in the success
        // callback, and the error path goes to showError.
        showLoading();
        mProxy.getGroupData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(group -> {
                    hideLoading();
                    IGroupGoodsContract.View view = getView();
                    if (view != null) {
                        view.showData(group);
                    }
                }, this::showError);
    }

    /**
     * The first argument is the product id, as in SearchPresenter.addToCart.
     */
    @Override
    public void addToCart(long productId, ResSku sku) {
        // The numeric id becomes a string by concatenation, so 42 is sent as "42", to suit the
        // proxy's string parameter.
        mProxy.addGoodsIntoCart("" + productId, String.valueOf(sku.id), sku.goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IGroupGoodsContract.View view = getView();
                    if (view != null) {
                        // The view receives the cart lines from the reply.
                        view.addToCart(res.list);
                    }
                }, this::showError);
    }
}
