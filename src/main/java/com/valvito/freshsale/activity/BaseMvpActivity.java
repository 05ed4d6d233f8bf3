/*
 * Abstract Mosby MVP activity base that implements the BaseView contract: it inflates the subclass
 * layout, binds views, builds a loading AlertDialog and calls initView. Presenters then drive it
 * through showError toasts, showing and hiding the loading dialog, and showLoginPage, which clears
 * cookies and opens the login screen.
 */
package com.valvito.freshsale.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.valvito.freshsale.activity.contract.BaseView;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.ToastHelper;

public abstract class BaseMvpActivity<V extends BaseView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements BaseView{

    public AlertDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        // Created once per activity; showLoddingProgress(String) retitles this same dialog, so a
        // title set there stays for later untitled shows.
        mProgress = DialogUtils.getLoadingDialog(this);
        Utils.setAndroidNativeLightStatusBar(this, true);
        initView();
    }

    @Override
    public void showError(String message) {
        ToastHelper.show(this, message);
    }

    @Override
    public void showLoddingProgress() {
        if (null != mProgress && !mProgress.isShowing()) {
            mProgress.show();
        }
    }

    @Override
    public void showLoddingProgress(String title) {
        if (null != mProgress && !mProgress.isShowing()) {
            mProgress.setTitle(title);
            mProgress.show();
        }
    }

    @Override
    public void hideLoadingProgress() {
        if (null != mProgress) {
            mProgress.dismiss();
        }
    }

    /***
     * 初始化视图
     */
    public abstract void initView();


    /***
     * 获取布局id
     * @return
     */
    public abstract int getLayout();


    public void showNoNetPage() {
    }

    public void hideNoNetPage() {
    }

    /**
     * Deletes stored cookies through Utils first, then starts the login screen from this activity.
     */
    @Override
    public void showLoginPage() {
        Utils.deleteCookie(getBaseContext());
        LoginActivity.startLogin(this);
    }
}
