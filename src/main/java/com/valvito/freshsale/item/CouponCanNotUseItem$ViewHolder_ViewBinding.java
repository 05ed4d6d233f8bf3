/*
 * Wires a CouponCanNotUseItem holder's four text fields to their views inside the row's root view,
 * and clears them again on unbind. The constructor looks up each view by id, and
 * Utils.findRequiredViewAsType throws if a view is missing or is not a TextView. After unbind, the
 * holder's fields are null and this binding refuses a second unbind.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class CouponCanNotUseItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, which marks the bindings as cleared.
   */
  private CouponCanNotUseItem.ViewHolder target;

  @UiThread
  public CouponCanNotUseItem$ViewHolder_ViewBinding(CouponCanNotUseItem.ViewHolder target,
      View source) {
    this.target = target;

    target.mLeftInfo = Utils.findRequiredViewAsType(source, R.id.item_coupon_left_info, "field 'mLeftInfo'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_coupon_info, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_coupon_time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.item_coupon_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCanNotUseItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftInfo = null;
    target.mContent = null;
    target.mTime = null;
    target.mStatus = null;
  }
}
