/*
 * Finds the three text views of a CouponItem row by id and stores them in its holder, throwing at
 * once if one is missing or is not a TextView. unbind clears the held target and the three fields,
 * and refuses a second call with IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class CouponItem$ViewHolder_ViewBinding implements Unbinder {
  private CouponItem.ViewHolder target;

  @UiThread
  public CouponItem$ViewHolder_ViewBinding(CouponItem.ViewHolder target, View source) {
    this.target = target;

    target.mLeftInfo = Utils.findRequiredViewAsType(source, R.id.item_coupon_left_info, "field 'mLeftInfo'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_coupon_info, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_coupon_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponItem.ViewHolder target = this.target;
    // A null target means unbind has already run, so this check stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftInfo = null;
    target.mContent = null;
    target.mTime = null;
  }
}
