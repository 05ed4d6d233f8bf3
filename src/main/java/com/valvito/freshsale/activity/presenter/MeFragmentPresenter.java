/*
 * Presenter for the "me" screen that loads three independent pieces of data: the locally stored
 * user, the user-center info and the unread-message count. Each request runs on the RxJava io
 * scheduler, and its result reaches the view on the Android main thread. The application component
 * sets the proxies and the database inside the constructor, so they are ready before any load
 * method runs. When reading the stored user fails, the presenter clears the stored cookie,
 * requests a fresh token and shows the user from that login response instead.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IMeFragmentContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MeFragmentPresenter extends BaseMvpPresenter<IMeFragmentContract.View> implements IMeFragmentContract.Presenter {
    @Inject
    public UserProxy mProxy;

    @Inject
    public AppDataBase db;

    @Inject
    public MainPageProxy mainPageProxy;

    public MeFragmentPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void loadUserInfo() {
        db.userDao().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    getView().showUserInfo(user);
                }, this::onGetUserError);
    }

    @Override
    public void loadWalletInfo() {
        mProxy.getUserCenterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resUserCenterInfo -> {
                    getView().showUserCenterInfo(resUserCenterInfo);
                }, this::showError);
    }

    /**
     * 获得未读消息数
     */
    public void loadUnReadMessage() {
        mainPageProxy.getUnReadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    getView().showUnReadMessage(integer);
                }, this::showError);
    }


    private void onGetUserError(Throwable throwable) {
        if (throwable != null) {
            // Clears the cookie before refreshing; if the refresh also fails, the error goes to
            // showError and nothing is retried.
            Utils.deleteCookie(MyApplication.getContext());
            mProxy.refreshToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resLogin -> {
                        getView().showUserInfo(resLogin.user);
                    }, this::showError);
        }
    }
}
