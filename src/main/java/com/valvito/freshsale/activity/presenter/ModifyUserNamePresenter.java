/*
 * Changes the user's display name. modifyUserName sends only newName through UserProxy on the io
 * scheduler and, on success, passes that same name back to the view on the main thread.
 * updateLocalData separately sets the name on a given ResUser and saves it through the user DAO on
 * a new plain thread.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IModifyUserNameContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.response.ResUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ModifyUserNamePresenter extends BaseMvpPresenter<IModifyUserNameContract.View> implements IModifyUserNameContract.Presenter {
    @Inject
    UserProxy mProxy;

    @Inject
    public AppDataBase mDb;

    public ModifyUserNamePresenter() {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void modifyUserName(String userId, String newName) {
        mProxy.modifyUserName(newName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    IModifyUserNameContract.View view = getView();
                    if (view != null) {
                        view.onResultFinish(newName);
                    }
                }, this::showError);
    }

    public void updateLocalData(ResUser user, String userName) {
        if (user != null) {
            // The name is set on the caller's object before the background write, so the caller
            // sees the change at once, before the database is updated; a null user skips both
            // steps.
            user.name = userName;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mDb.userDao().updateUser(user);
                }
            }).start();
        }
    }
}
