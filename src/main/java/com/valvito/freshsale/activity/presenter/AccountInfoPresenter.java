package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.activity.contract.IAccountInfoContract;
import com.valvito.freshsale.http.UserProxy;

import javax.inject.Inject;

/**
 * The constructor does not inject itself, so mProxy stays null until a members injector is run on
 * this instance.
 */
public class AccountInfoPresenter extends BaseMvpPresenter<IAccountInfoContract.View> implements IAccountInfoContract.Presenter{

    @Inject
    public UserProxy mProxy;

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
