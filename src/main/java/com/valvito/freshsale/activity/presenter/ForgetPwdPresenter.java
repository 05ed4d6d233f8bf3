/*
 * Handles password recovery and password change over a UserProxy, with an AppDataBase used to
 * clear the stored user. Requests run on the io scheduler and report back on the main thread.
 * Successes go to onModifySuccess or onGetValidCode when a view is attached, and failures go to
 * the inherited showError. The instance initializer injects both dependencies, and it runs even
 * though the class declares no constructor.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IForgetPwdContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgetPwdPresenter extends BaseMvpPresenter<IForgetPwdContract.View>
        implements IForgetPwdContract.Presenter {
    @Inject
    UserProxy userProxy;
    @Inject
    public AppDataBase mDb;

    {
        MyApplication.getApp().appComponent().inject(this);
    }

    /**
     * Calls modifyLoginPassword. Like forgetPwd, it reports success as onModifySuccess(null), so
     * the view cannot tell which of the two requests finished.
     */
    @Override
    public void submit(String phone, String code, String newPwd) {
        // All three values are sent as given.
        userProxy.modifyLoginPassword(phone, code, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modify -> {
                    IForgetPwdContract.View v = getView();
                    if (v != null) {
                        v.onModifySuccess(null);
                    }
                }, this::showError);
    }

    public void forgetPwd(String phone, String code, String newPwd) {
        userProxy.forgetLoginPassword(phone, code, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forget -> {
                    IForgetPwdContract.View v = getView();
                    if (v != null) {
                        v.onModifySuccess(null);
                    }
                }, this::showError);
    }

    /**
     * Requests a verification code for phone through getValideForLogin and passes the reply to
     * onGetValidCode.
     */
    public void getValidCode(String phone) {
        userProxy.getValideForLogin(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    IForgetPwdContract.View v = getView();
                    if (v != null) {
                        v.onGetValidCode(code);
                    }
                }, this::showError);
    }

    /**
     * Deletes all stored users before notifying the view, so the view is told only after the local
     * user data is gone.
     */
    private void logOut() {
        userProxy.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logout -> {
                    mDb.userDao().deleteAll();
                    IForgetPwdContract.View v = getView();
                    if (v != null) {
                        v.onModifySuccess(null);
                    }
                });
    }
}
