/*
 * Connects a CouponGetItem holder's three text fields and its action text to views found by id in
 * the row's root, throwing at construction if any view is absent or has the wrong type. unbind
 * nulls those four fields and the held target, and a second call throws IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class CouponGetItem$ViewHolder_ViewBinding implements Unbinder {
  private CouponGetItem.ViewHolder target;

  @UiThread
  public CouponGetItem$ViewHolder_ViewBinding(CouponGetItem.ViewHolder target, View source) {
    this.target = target;

    target.mLeftInfo = Utils.findRequiredViewAsType(source, R.id.item_coupon_left_info, "field 'mLeftInfo'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_coupon_info, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_coupon_time, "field 'mTime'", TextView.class);
    // This is the action text that render labels with either the claim wording or the use wording.
    target.mGetAction = Utils.findRequiredViewAsType(source, R.id.item_coupon_get_action, "field 'mGetAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGetItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftInfo = null;
    target.mContent = null;
    target.mTime = null;
    target.mGetAction = null;
  }
}
