/*
 * Connects SkuListDialog's annotated fields to the views in an inflated layout and routes two
 * buttons to its methods. The constructor looks up each id, failing through Utils when a required
 * view is missing or of the wrong type, and wires the close and commit views to closeDialog and
 * onClickButton. unbind reverses this by nulling every bound field and detaching both listeners,
 * and it works only once.
 */
package com.valvito.freshsale.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class SkuListDialog_ViewBinding implements Unbinder {
    private SkuListDialog target;

    /**
     * Holds the close and commit views so unbind can remove their click listeners.
     */
    private View view2131296376;
    private View view2131296382;

    @UiThread
    public SkuListDialog_ViewBinding(final SkuListDialog target, View source) {
        this.target = target;

        View view;
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        // The close view is looked up once and serves both as mCloseAction and as the view that
        // gets the listener.
        view = Utils.findRequiredView(source, R.id.closeAction, "field 'mCloseAction' and method 'closeDialog'");
        target.mCloseAction = Utils.castView(view, R.id.closeAction, "field 'mCloseAction'", ImageView.class);
        view2131296376 = view;
        // A debouncing listener keeps a quick second tap from running the handler again, so the
        // dialog is not dismissed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDialog();
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mName'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'mPrice'", TextView.class);
        target.mGoodsQuant = Utils.findRequiredViewAsType(source, R.id.goodsQuant, "field 'mGoodsQuant'", TextView.class);
        target.mSkuList = Utils.findRequiredViewAsType(source, R.id.skuList, "field 'mSkuList'", RecyclerView.class);
        // The commit view becomes mAction, the button whose label onClickButton checks, and its
        // clicks go to that method.
        view = Utils.findRequiredView(source, R.id.commit, "field 'mAction' and method 'onClickButton'");
        target.mAction = Utils.castView(view, R.id.commit, "field 'mAction'", Button.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton();
            }
        });
        target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'mGoodsNum'", TextView.class);
        target.mMarketPrice = Utils.findRequiredViewAsType(source, R.id.goodsOldPrice, "field 'mMarketPrice'", TextView.class);
        target.mGoodsVipPrice = Utils.findRequiredViewAsType(source, R.id.goodsVipPrice, "field 'mGoodsVipPrice'", TextView.class);
        target.mAddNum = Utils.findRequiredViewAsType(source, R.id.addNum, "field 'mAddNum'", ImageView.class);
        target.mMinusNum = Utils.findRequiredViewAsType(source, R.id.minusNum, "field 'mMinusNum'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuListDialog target = this.target;
        // target is nulled first, so a second unbind throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIcon = null;
        target.mCloseAction = null;
        target.mName = null;
        target.mPrice = null;
        target.mGoodsQuant = null;
        target.mSkuList = null;
        target.mAction = null;
        target.mGoodsNum = null;
        target.mMarketPrice = null;
        target.mGoodsVipPrice = null;
        target.mAddNum = null;
        target.mMinusNum = null;

        // Detaching the listeners lets the views drop their reference to the dialog.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
