/*
 * Binds the three option TextViews of ThreeItemSelectDialog by id and clears them again on unbind.
 * A lookup fails if a required view is absent or not a TextView. Click listeners are set by the
 * dialog itself in initView, so only fields are handled here.
 */
package com.valvito.freshsale.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class ThreeItemSelectDialog_ViewBinding implements Unbinder {
    private ThreeItemSelectDialog target;

    @UiThread
    public ThreeItemSelectDialog_ViewBinding(ThreeItemSelectDialog target, View source) {
        this.target = target;

        target.mItem0 = Utils.findRequiredViewAsType(source, R.id.item0, "field 'mItem0'", TextView.class);
        target.mItem1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'mItem1'", TextView.class);
        target.mItem2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'mItem2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeItemSelectDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mItem0 = null;
        target.mItem1 = null;
        target.mItem2 = null;
    }
}
