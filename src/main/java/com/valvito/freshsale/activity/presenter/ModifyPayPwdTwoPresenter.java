package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IModifyPayPwdTwoContract;
import com.valvito.freshsale.http.UserProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Second step of changing the pay password: sends the phone and the code with the new password.
 * Only success matters; the response value is not read.
 */
public class ModifyPayPwdTwoPresenter extends BaseMvpPresenter<IModifyPayPwdTwoContract.View> {
    @Inject
    UserProxy mProxy;

    public ModifyPayPwdTwoPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    public void modifyPayPwd(String phone, String code, String newPwd) {
        mProxy.modifyPayPassword(phone, code, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    getView().onFinish();
                }, this::showError);
    }

}
