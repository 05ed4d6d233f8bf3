/*
 * Fetches the system message list through UserProxy on the io scheduler and hands its list to the
 * view on the main thread, if the view is still attached.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.ISystemMessageContract;
import com.valvito.freshsale.http.UserProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the system messages.
 */
public class SystemPresenter extends BaseMvpPresenter<ISystemMessageContract.View> implements ISystemMessageContract.Presenter {
    @Inject
    public UserProxy mProxy;

    public SystemPresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void loadData() {
        mProxy.getSysMessageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Errors never reach this callback; they go to showError.
                    ISystemMessageContract.View view = getView();
                    if (view != null) {
                        view.showData(res.list);
                    }
                }, this::showError);
    }
}
