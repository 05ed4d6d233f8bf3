/*
 * Sends user feedback through an OrderProxy and loads the stored user from the local AppDataBase;
 * the instance initializer injects both dependencies. Outcomes reach the view through
 * showActionResult and showUserInfo. Every failure passes through the overridden showError.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IFeedbackAddContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.OrderProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FeedbacAddPresenter extends BaseMvpPresenter<IFeedbackAddContract.View>
        implements IFeedbackAddContract.Presenter {
    @Inject
    public OrderProxy mProxy;
    @Inject
    public AppDataBase mDb;

    {
        MyApplication.getApp().appComponent().inject(this);
    }

    public FeedbacAddPresenter() {

    }

    /**
     * On success the view gets showActionResult(true) with a fixed message; the feedback object
     * returned by the server is not inspected.
     */
    @Override
    public void addFeedback(String phone, String content) {
        // phone and content go to the server exactly as given.
        mProxy.addFeedback(phone, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedback -> {
                    IFeedbackAddContract.View v = getView();
                    if (v != null) {
                        v.showActionResult(true, "提交成功！");
                    }
                }, this::showError);
    }
    /**
     * Calls the base handler first, then reports the failure as showActionResult(false) with the
     * exception's message, which may be null. Errors from getUserInfo also land here, so a failed
     * user lookup appears to the view as a failed action.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        IFeedbackAddContract.View v = getView();
        if (v != null){
            v.showActionResult(false, e.getMessage());
        }
    }

    /**
     * Reads the user through userDao on the io scheduler and passes the entity to showUserInfo on
     * the main thread.
     */
    public void getUserInfo() {
        mDb.userDao().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntity -> {
                    IFeedbackAddContract.View v = getView();
                    if (v != null){
                        v.showUserInfo(userEntity);
                    }
                },this::showError);
    }
}
