package com.valvito.freshsale.activity.presenter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.ICartFragmentContract;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.response.ResBaseList;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the cart and the minimum order price. CartFragment changes its list at once and posts
 * each change (edit, delete, delete several, clear) on the bus; this presenter sends it to the
 * server while its view is attached.
 */
public class CartPresenter extends BaseMvpPresenter<ICartFragmentContract.View>
        implements ICartFragmentContract.Presenter {

    @Inject
    GoodsProxy mProxy;

    private RxBus mRxBus = MyApplication.getApp().appComponent().getRxBus();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CartPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void loadData() {
        mProxy.getCartListData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    ICartFragmentContract.View view = getView();
                    if (view != null) {
                        view.showData(res.list);
                    }
                }, this::showError);
    }

    public void getMinPrice() {
        mProxy.getMiniOrderPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(price -> {
                    ICartFragmentContract.View view = getView();
                    if (view != null) {
                        view.onGetMiniPrice(price);
                    }
                }, this::showError);
    }

    @Override
    public void attachView(ICartFragmentContract.View view) {
        super.attachView(view);
        compositeDisposable.add(mRxBus.subscribe(Event.EditCartEvent.class)
                .filter(event -> isInFront())
                .subscribe(event -> sendChange(mProxy.editCartData(event.cartId, event.goodsNum))));
        // cartId "-1" clears the whole cart.
        compositeDisposable.add(mRxBus.subscribe(Event.DeleteCartEvent.class)
                .filter(event -> isInFront())
                .subscribe(event -> sendChange(mProxy.deleteCartData(event.cartId))));
        compositeDisposable.add(mRxBus.subscribe(Event.DeleteCartsEvent.class)
                .filter(event -> isInFront())
                .subscribe(event -> sendChange(mProxy.deleteCartData(TextUtils.join(",", event.cartIds)))));
    }

    @Override
    public void detachView() {
        super.detachView();
        compositeDisposable.clear();
    }

    /**
     * The cart tab of MainActivity stays attached under CartActivity and gets the same events, so
     * only the cart page in front sends them.
     */
    private boolean isInFront() {
        return ((Fragment) getView()).isResumed();
    }

    /**
     * The server answers with the remaining cart, whose line count goes to the cart badge.
     */
    private void sendChange(Single<ResBaseList<ResCart>> change) {
        change.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> mRxBus.post(res.list != null && res.list.size() > 0
                        ? new Event.CartNumEvent("" + res.list.size()) : new Event.CartNumEvent()),
                        this::showError);
    }
}
