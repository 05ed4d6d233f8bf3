/*
 * Presenter for the account-info screen. Its constructor asks the application component to inject
 * it, so mProxy is filled with a UserProxy before any contract method can be called on the
 * presenter.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IAccountInfoContract;
import com.valvito.freshsale.http.UserProxy;

import javax.inject.Inject;

public class AccountInfoPresenter extends BaseMvpPresenter<IAccountInfoContract.View> implements IAccountInfoContract.Presenter{

    @Inject
    public UserProxy mProxy;

    public AccountInfoPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void modifyBirthday(String date) {

    }

    @Override
    public void modifySex(String sex) {

    }

    @Override
    public void modifyPortrait(String url) {

    }
}
