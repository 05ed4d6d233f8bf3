/*
 * Feeds a payment-method screen two remote results through the injected UserProxy: the wallet
 * balance for showAccountBalance and a refreshed login for userInfo. Both requests run on the io
 * scheduler and land on the main thread, and errors go to showError. The view is re-read in each
 * callback and skipped if it has detached.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IPayMethodContract;
import com.valvito.freshsale.http.UserProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PayMethodPresenter extends BaseMvpPresenter<IPayMethodContract.View> implements IPayMethodContract.Presenter {

    @Inject
    UserProxy mProxy;

    public PayMethodPresenter() {
        // Must fill mProxy before loadData or getRefreshToken is called, since both dereference
        // it.
        MyApplication.getApp().appComponent().inject(this);
    }


    public void loadData() {
        this.mProxy.getUserWalletBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletBalance -> {
                    IPayMethodContract.View view = this.getView();
                    if (view != null) {
                        view.showAccountBalance(walletBalance);
                    }
                }, this::showError);
    }

    /**
     * The refreshed login result is passed to the view as is; nothing here stores it.
     */
    public void getRefreshToken() {
        this.mProxy.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resLogin -> {
                    IPayMethodContract.View view = this.getView();
                    if (view != null) {
                        view.userInfo(resLogin);
                    }
                }, this::showError);
    }
}
