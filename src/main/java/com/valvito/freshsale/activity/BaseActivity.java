/*
 * Abstract activity base that sets the subclass layout, binds views with ButterKnife, creates a
 * ProgressDialog and then runs the subclass initView before configuring the toolbar as action bar
 * with an Up button and a centred title from getTitleName. Helpers show or hide the progress
 * dialog and toast a throwable's message, and pressing Up finishes the activity.
 */
package com.valvito.freshsale.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.utils.ToastHelper;

public abstract class BaseActivity extends AppCompatActivity {

    public ProgressDialog mProgress;
    @BindView(R.id.toolbar)
    protected Toolbar mToolBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must follow setContentView, since the toolbar field is looked up in the inflated
        // layout; initView runs after binding so subclasses can use bound views.
        ButterKnife.bind(this);
        mProgress = new ProgressDialog(this);
        initView();
        initToolbar();
        mToolBar.setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setSupportActionBar(mToolBar);
        }
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setAndroidNativeLightStatusBar(this, true);
    }

    public void initToolbar() {
        Utils.setTitleCenter(this, mToolBar, getTitleName());
    }

    /**
     * Shows the dialog only when it is not already visible, so repeated calls while it is showing
     * do nothing.
     */
    public void showLoddingProgress() {
        if (null != mProgress && !mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void hideLoadingProgress() {
        if (null != mProgress) {
            mProgress.hide();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null throwable is ignored; otherwise its message is shown as a toast.
     */
    public void showError(Throwable throwable) {
        if (null == throwable) {
            return;
        }
        ToastHelper.show( throwable.getMessage());
    }

    /***
     * 初始化视图
     */
    public abstract void initView();

    /***
     * 获取标题名称
     * @return
     */
    public abstract String getTitleName();

    /***
     * 获取布局id
     * @return
     */
    public abstract int getLayout();


    public void showNoNetPage() {
    }

    public void hideNoNetPage() {
    }
}
