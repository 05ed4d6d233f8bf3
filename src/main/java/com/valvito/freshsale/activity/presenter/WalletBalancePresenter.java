/*
 * Makes two requests for the wallet screen through UserProxy: the balance detail records, and the
 * current balance, taken from the login reply of a token refresh. Both run on the io scheduler,
 * deliver on the main thread only to an attached view, and send errors to showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IWalletBalanceContract;
import com.valvito.freshsale.http.UserProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the balance records, and the current balance through a token refresh.
 */
public class WalletBalancePresenter extends BaseMvpPresenter<IWalletBalanceContract.View> implements IWalletBalanceContract.Presenter {
    @Inject
    public UserProxy mProxy;

    public WalletBalancePresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void loadData() {
        mProxy.getUserBalanceDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    IWalletBalanceContract.View view = getView();
                    if (view != null) {
                        // Only the list of the reply is passed on.
                        view.showData(res.list);
                    }
                }, this::showError);
    }

    /** 刷新用户信息以获得余额 */
    public void getUserBalance() {
        // The whole login reply goes to the view, which takes the balance from it.
        mProxy.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resLogin -> {
                    IWalletBalanceContract.View view = getView();
                    if (view != null) {
                        view.onGetBalance(resLogin);
                    }
                }, this::showError);
    }
}
