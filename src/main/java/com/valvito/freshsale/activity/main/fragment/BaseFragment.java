/*
 * Gives MVP fragments a shared lifecycle and default view callbacks. onCreateView inflates the
 * layout id from getLayout. onViewCreated then binds annotated views, creates the progress dialog
 * and only then calls initView, so subclasses can use both in initView. The progress methods show
 * nothing when the host activity is absent or finishing, or when the dialog is already up.
 * showLoginPage removes the stored cookie before it opens the login screen.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.valvito.freshsale.activity.contract.BaseView;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.activity.presenter.BaseMvpPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.utils.ToastHelper;

public abstract class BaseFragment<V extends BaseView, P extends BaseMvpPresenter<V>> extends MvpFragment<V, P> implements BaseView {

    /**
     * Null until onViewCreated runs, which is why every progress method checks it before use.
     */
    public ProgressDialog mProgress;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mProgress = new ProgressDialog(getContext());
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    public abstract void initView();

    public abstract int getLayout();

    @Override
    public void showError(String msg) {
        // Logged under the "server" tag and also shown to the user as a toast.
        Logger.i("server", "error:" + msg);
        ToastHelper.show(getContext(), msg);
    }

    @Override
    public void showNoNetPage() {

    }

    @Override
    public void hideNoNetPage() {

    }

    @Override
    public void showLoddingProgress() {
        // A dialog is only shown on a live, non-finishing activity, since a finishing one cannot
        // host a new window.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mProgress != null && !mProgress.isShowing()) {
                mProgress.show();
            }
        }
    }

    @Override
    public void showLoddingProgress(String title) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The title is set only when the dialog isn't already showing, so a call made while it
            // is up keeps the old title.
            if (mProgress != null && !mProgress.isShowing()) {
                mProgress.setTitle(title);
                mProgress.show();
            }
        }
    }

    @Override
    public void hideLoadingProgress() {
        if (mProgress != null) {
            // dismiss takes the window away; the same dialog can be shown again.
            mProgress.dismiss();
        }
    }

    @Override
    public void showLoginPage() {
        // The cookie goes first, so the login screen opens without the previous session's cookie.
        Utils.deleteCookie(getContext());
        LoginActivity.startLogin(getContext());
    }
}
