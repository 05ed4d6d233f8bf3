/*
 * Adds a toolbar with a centred title to the MVP base activity: after the parent has inflated and
 * bound the layout, it keeps the TextView returned by Utils.setTitleCenter, installs the toolbar
 * as action bar with an Up button that finishes the activity, and lets setTitleName change the
 * text later.
 */
package com.valvito.freshsale.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.BaseView;
import com.valvito.freshsale.activity.presenter.BaseMvpPresenter;
import com.valvito.freshsale.http.Utils;

public abstract class BaseMvpWithTitleActivity<V extends BaseView, P extends BaseMvpPresenter<V>> extends BaseMvpActivity<V, P> {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    TextView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the parent inflates and binds the layout, so mToolBar is null until it
        // returns.
        super.onCreate(savedInstanceState);

        mTitleView = Utils.setTitleCenter(this, mToolBar, getTitleName());
        mToolBar.setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setSupportActionBar(mToolBar);
        }
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setAndroidNativeLightStatusBar(this, true);
    }

    /**
     * Only usable after onCreate, since mTitleView is assigned there.
     */
    public void setTitleName( String name ) {
        mTitleView.setText(name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /***
     * 获取标题名称
     * @return
     */
    public abstract String getTitleName();

}
