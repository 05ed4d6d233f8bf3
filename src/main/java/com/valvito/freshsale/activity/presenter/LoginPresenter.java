package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.ILoginContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.response.ResUser;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Logs in and requests codes. A successful login is also stored in the local database.
 */
public class LoginPresenter extends BaseMvpPresenter<ILoginContract.View> implements ILoginContract.Presenter {
    @Inject
    public UserProxy mProxy;
    @Inject
    public AppDataBase mDb;

    {
        MyApplication.getApp().appComponent().inject(this);
    }

    public LoginPresenter() {

    }


    @Override
    public void getPwd(String phone) {

    }

    @Override
    public void login(String phone, String pwd, String code) {
        mProxy.login(phone, pwd, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> {
                    ILoginContract.View v = getView();
                    if (v != null) {
                        v.onLoginSuccess(login);
                    }
                    // Saves the user even when the view is gone, so storage does not depend on the
                    // screen still existing.
                    saveUser(login.user);
                }, this::showError);
    }

    @Override
    public void getValidCode(String phone) {
        mProxy.getValideForLogin(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    ILoginContract.View v = getView();
                    if (v != null) {
                        v.onGetValideCode(code);
                    }
                }, this::showError);
    }

    /**
     * A null user is skipped, and the Single still completes with true.
     */
    private void saveUser(ResUser user) {
        // defer runs the insert at subscription time on the io scheduler, not on the main thread
        // that delivered the login.
        Single.defer(() -> {
            if (user != null) {
                // As UserProxy.refreshToken does, the member flag follows the user now signed in.
                MyApplication.setIsMember("vip".equalsIgnoreCase(user.role_id));
                mDb.userDao().insertUser(user);
            }
            return Single.just(true);
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }
}
