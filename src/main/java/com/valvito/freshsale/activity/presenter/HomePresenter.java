/*
 * Runs three independent requests for the launcher screen: the app version and the user profile
 * through MainPageProxy, and adding a sku to the cart through GoodsProxy. Each subscribes on the
 * io scheduler, switches to the main thread, and passes its result on only while a view is
 * attached; errors go to showError. No call depends on another, so they may be made in any order.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IMainActivityContract;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.response.ResSku;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of MainActivity: version check, the user profile behind the sign-in button, and the
 * add-to-cart requests that the home pages post.
 */
public class HomePresenter extends BaseMvpPresenter<IMainActivityContract.View> {

    @Inject
    GoodsProxy mGoodsProxy;
    @Inject
    MainPageProxy mProxy;
    /**
     * Injected with the others; none of this screen's requests needs it.
     */
    @Inject
    UserProxy mUserProxy;

    public HomePresenter() {
        // The proxies are injected here, before any request can use them.
        MyApplication.getApp().appComponent().inject(this);
    }

    public void checkVersion() {
        mProxy.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> {
                    IMainActivityContract.View view = getView();
                    if (view != null) {
                        view.checkVersion(version);
                    }
                }, this::showError);
    }

    public void getUserProfile() {
        // The profile comes from MainPageProxy, not from the injected UserProxy.
        mProxy.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    IMainActivityContract.View view = getView();
                    if (view != null) {
                        // The view receives the whole profile for the sign button.
                        view.showSignButton(profile);
                    }
                }, this::showError);
    }

    /**
     * The server answers with the whole cart, which gives the new count.
     */
    public void addToCart(String productId, ResSku sku) {
        mGoodsProxy.addGoodsIntoCart(productId, String.valueOf(sku.id), sku.goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IMainActivityContract.View view = getView();
                    if (view != null) {
                        // The count is updated before the success message from the string
                        // resources is shown, and both happen only while attached.
                        view.updateShoppingCartNum(res.list);
                        view.showMessage(R.string.add_to_cart_success);
                    }
                }, this::showError);
    }
}
