/*
 * Binds a phone number to a third-party account, requests verification codes and logs in through
 * the third party, reporting to a view of the forgotten-password contract. Network calls run on an
 * io thread and deliver on the main thread, and errors go to showError. After a successful bind or
 * login, the returned user is saved to the local database in a separate task on an io thread whose
 * result nobody waits for.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IForgetPwdContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.response.ResUser;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BindPhonePresenter extends BaseMvpPresenter<IForgetPwdContract.View> {

    @Inject
    public AppDataBase mDb;

    public BindPhonePresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Inject
    UserProxy userProxy;

    public void submit(String openId, String phone, String validCode,String nickName,String imageUrl){
        userProxy.bindPhone(openId, phone, validCode,nickName,imageUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    IForgetPwdContract.View mView = getView();
                    if (mView != null)
                        mView.onModifySuccess(userInfo);
                    // The user is saved even if the view has detached, because this call sits
                    // outside the null check on the view.
                    saveUser(userInfo.user);
                },this::showError);
    }

    public void getValidCode(String phone){
        userProxy.getValideForLogin(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validCode -> {
                    IForgetPwdContract.View mView = getView();
                    if (mView != null)
                        mView.onGetValidCode(validCode);
                },this::showError);
    }


    public void loginWithThirdParty( String openId){
        userProxy.loginWithThirdParty(openId, "wx")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    IForgetPwdContract.View mView = getView();
                    if (mView != null)
                        mView.onModifySuccess(userInfo);
                    saveUser(userInfo.user);
                },this::showError);
    }
    private void saveUser(final ResUser user){
        // defer runs the insert only on subscription, so the database write happens on the io
        // scheduler rather than the main thread. A null user skips the insert but still completes.
        Single.defer(() -> {
            if (user != null)
                mDb.userDao().insertUser(user);
            return Single.just(true);
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

}
