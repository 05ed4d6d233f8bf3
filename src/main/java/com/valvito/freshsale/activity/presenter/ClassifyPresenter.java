/*
 * Presenter of the standalone category page. It loads the category list through MainPageProxy and
 * sends cart reads, adds and reductions through GoodsProxy. Every cart call goes through
 * showCartNum, which runs the request on the io scheduler, returns to the main thread and hands
 * the cart lines to the view. Replies that arrive after the view has detached are dropped, and
 * failures go to the inherited showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IClassifyPageContract;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResSku;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the category tree and keeps the cart count of the standalone category page. Every cart
 * request answers with the whole cart, which updates the count.
 */
public class ClassifyPresenter extends BaseMvpPresenter<IClassifyPageContract.View>
        implements IClassifyPageContract.Presenter {

    @Inject
    MainPageProxy mProxy;
    @Inject
    GoodsProxy mGoodsProxy;

    public ClassifyPresenter() {
        // Injection runs in the constructor, so both proxies are set before any load or cart call.
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void load() {
        mProxy.getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    IClassifyPageContract.View view = getView();
                    // getView is null once the view has detached, and the reply is then discarded.
                    if (view != null) {
                        view.showData(list);
                    }
                }, this::showError);
    }

    public void getCartNum() {
        showCartNum(mGoodsProxy.getCartListData());
    }

    public void addToCart(String productId, ResSku sku) {
        // Product id and sku id go as strings, and the amount is whatever goodsNum the sku holds
        // at call time.
        showCartNum(mGoodsProxy.addGoodsIntoCart(productId, String.valueOf(sku.id), sku.goodsNum));
    }

    public void reduceCart(String productId) {
        // Only the product id is sent, with no sku or amount.
        showCartNum(mGoodsProxy.reduceNumGoodsIntoCart(productId));
    }

    private void showCartNum(Single<ResBaseList<ResCart>> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IClassifyPageContract.View view = getView();
                    if (view != null) {
                        view.updateShoppingCartNum(res.list);
                    }
                }, this::showError);
    }
}
