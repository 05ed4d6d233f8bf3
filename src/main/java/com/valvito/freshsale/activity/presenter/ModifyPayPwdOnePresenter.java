/*
 * Requests the verification code for changing the pay password. getValid sends the phone number
 * through UserProxy on the io scheduler and hands the returned string to the view on the main
 * thread, while failures go to showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IModifyPayPwdOneContract;
import com.valvito.freshsale.http.UserProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ModifyPayPwdOnePresenter extends BaseMvpPresenter<IModifyPayPwdOneContract.View> implements IModifyPayPwdOneContract.Presenter {
    @Inject
    UserProxy mProxy;

    public ModifyPayPwdOnePresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void getValid(String phone) {
        mProxy.getValideForModifyPayPwd(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    IModifyPayPwdOneContract.View view = getView();
                    // If getView() returns null when the reply arrives, the code is dropped
                    // instead of throwing.
                    if (view != null) {
                        view.onGetValideCode(s);
                    }
                }, this::showError);
    }
}
