/*
 * Backs the user-profile screen. It keeps an in-memory copy of the stored user, sends profile
 * edits to UserProxy, and mirrors each accepted change into that copy and the local database.
 * Avatar uploads arrive by two routes: the upload callbacks (onProgress, onUploadError,
 * onUploadSuccess) and UploadResultEvent messages on the RxBus. Both lead to updatePortrait with
 * the first uploaded image's url. The constructor injects, subscribes to the bus and starts
 * loadData, and destroy must be called to dispose the bus subscriptions. Local updates happen only
 * after loadData has delivered a user.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.contract.IUserInfoContract;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.response.ResUploadImage;
import com.valvito.freshsale.http.response.ResUser;
import com.valvito.freshsale.http.response.ResUserInfo;
import com.valvito.freshsale.upload.UploadManager;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class UserInfoPresenter extends BaseUploadPresenter<IUserInfoContract.View> implements IUserInfoContract.Presenter {
    @Inject
    public UserProxy mProxy;
    @Inject
    public AppDataBase mDb;
    @Inject
    UploadManager uploadManager;
    /**
     * Used in the constructor to subscribe to upload events.
     */
    @Inject
    public RxBus mRxBus;
    /**
     * Cached stored user. It stays null until loadData's read emits, and updateLocalData saves
     * nothing while it is null.
     */
    ResUser mUser;
    /**
     * The RxBus subscriptions, which hold this presenter until destroy disposes them.
     */
    private final CompositeDisposable mBusDisposables = new CompositeDisposable();

    /**
     * Exposes the injected manager through the upload-presenter contract.
     */
    @Override
    public UploadManager getUploadManager() {
        return uploadManager;
    }

    @Override
    public void onProgress(float percent, long time) {
        IUserInfoContract.View view = getView();
        if (view != null) {
            // The value is scaled by 100 and truncated, not rounded: a percent of 0.426 gives
            // (int) 42.6 = 42.
            view.showUploadingProgress((int) (100 * percent));
        }
    }

    @Override
    public void onUploadError(Exception e) {
        IUserInfoContract.View view = getView();
        if (view != null) {
            // A null url together with the exception signals the failed upload to the view.
            view.onUploadingProgress(null, e);
        }
    }

    @Override
    public void onUploadSuccess(List<ResUploadImage> images) {
        // Only the first image is used; a null or empty list updates nothing.
        if (images != null && images.size() > 0) {
            // The portrait change is sent to the server first. The view gets the raw uploaded url
            // right away, and later receives the img returned by the server through
            // updatePortrait's callback.
            updatePortrait(images.get(0).url);
            IUserInfoContract.View view = getView();
            if (view != null) {
                view.onUploadingProgress(images.get(0).url, null);
            }
        }
    }


    public UserInfoPresenter() {
        MyApplication.getApp().appComponent().inject(this);
        // Both subscriptions observe on io, so their callbacks run off the main thread.
        // updatePortrait then moves its own result to the main thread.
        mBusDisposables.add(mRxBus.subscribe(Event.UploadResultEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        event -> {
                            // Requires the success flag and a non-empty list; only the first
                            // image's url is sent.
                            if (event.isSuccess() && event.list != null && event.list.size() > 0) {
                                updatePortrait(event.list.get(0).url);
                            }
                        }
                        ,
                        this::showError));
        mBusDisposables.add(mRxBus.subscribe(Event.UploadProgressEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(event -> {
                            if (event.percent >= 0) {
                                IUserInfoContract.View view = getView();
                            }
                        }
                        ,
                        this::showError));
        // Starts reading the stored user right away, so mUser can be filled before any edit
        // returns. An edit that finishes earlier is not saved locally.
        loadData();
    }

    @Override
    public void destroy() {
        // Disposal comes after the base teardown; until then, bus events can still call
        // updatePortrait.
        super.destroy();
        mBusDisposables.dispose();
    }

    @Override
    public void loadData() {
        // Each emission replaces the cached user. The lambda parameter shadows the field, so the
        // assignment needs the explicit this.
        this.mDb.userDao().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUser -> {
                    this.mUser = mUser;
                }, this::showError);
    }

    @Override
    public void updatePortrait(String portrait) {
        // The view shows userInfo.img from the server response, not the url passed in.
        this.mProxy.modifyPortrait(portrait)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    updateLocalData(userInfo);
                    IUserInfoContract.View view = getView();
                    if (view != null) {
                        view.updatePortrait(userInfo.img);
                    }
                }, this::showError);
    }

    /**
     * Unlike the other edits, the view is not notified of the new name; only the local data is
     * updated.
     */
    @Override
    public void uploadName(String name) {
        this.mProxy.modifyUserName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    updateLocalData(userInfo);
                }, this::showError);
    }

    @Override
    public void updateBirthday(String birthday) {
        this.mProxy.modifyBirthday(birthday)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    updateLocalData(userInfo);
                    IUserInfoContract.View view = getView();
                    if (view != null) {
                        view.updateBirthday(userInfo.birthday);
                    }
                }, this::showError);
    }

    @Override
    public void updateSex(String sex) {
        mProxy.modifySex(sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    updateLocalData(userInfo);
                    IUserInfoContract.View view = getView();
                    if (view != null) {
                        // "1" is 男 and any other value 女, as DialogUtils.showChooseSexDialog sends.
                        view.updateSex(userInfo.sex.equalsIgnoreCase("1") ? "男" : "女");
                    }
                }, this::showError);
    }

    /**
     * A null userInfo, or no stored user (not read yet, or none), changes and saves nothing.
     * Otherwise every non-null field of birthday, img, name and sex is copied.
     */
    private void updateLocalData(ResUserInfo userInfo) {
        if (userInfo != null && mUser != null) {
            if (userInfo.birthday != null) {
                mUser.birthday = userInfo.birthday;
            }
            if (userInfo.img != null) {
                mUser.img = userInfo.img;
            }
            if (userInfo.name != null) {
                mUser.name = userInfo.name;
            }
            if (userInfo.sex != null) {
                mUser.sex = userInfo.sex;
            }
            // Saves the whole cached user, not just the changed fields, on a new thread, because
            // callers run on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mDb.userDao().updateUser(mUser);
                }
            }).start();
        }
    }

    @Override
    public String getModule() {
        // Identifies this presenter to the upload base class as "user".
        return "user";
    }
}
