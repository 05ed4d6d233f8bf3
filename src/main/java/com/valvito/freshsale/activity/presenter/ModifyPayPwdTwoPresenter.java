package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IModifyPayPwdTwoContract;
import com.valvito.freshsale.http.UserProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Second step of changing the pay password: sends the code with the new and confirmed password.
 * Only success matters; the response value is not read.
 */
public class ModifyPayPwdTwoPresenter extends BaseMvpPresenter<IModifyPayPwdTwoContract.View> {
    @Inject
    UserProxy mProxy;

    public ModifyPayPwdTwoPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    public void modifyPayPwd(String captcha, String newPwd, String confirmPwd) {
        mProxy.modifyPayPassword(captcha, newPwd, confirmPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    getView().onFinish();
                }, this::showError);
    }

}
