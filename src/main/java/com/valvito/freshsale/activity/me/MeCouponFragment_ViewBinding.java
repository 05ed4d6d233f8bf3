/*
 * Binds MeCouponFragment's mList and mEmpty to the RecyclerView and LinearLayout found under
 * source; findRequiredViewAsType fails when either id is missing or refers to another view type.
 * unbind nulls both fields and throws IllegalStateException if it is called again.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class MeCouponFragment_ViewBinding implements Unbinder {
  private MeCouponFragment target;

  @UiThread
  public MeCouponFragment_ViewBinding(MeCouponFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.meCouponList, "field 'mList'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.noCouponPage, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.mList = null;
    target.mEmpty = null;
  }
}
