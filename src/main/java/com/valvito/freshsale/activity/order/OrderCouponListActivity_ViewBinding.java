/*
 * Binds the coupon RecyclerView to OrderCouponListActivity.mCouponList after the parent binding
 * runs. unbind nulls it before unbinding the parent, and a second unbind throws.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity_ViewBinding;

public class OrderCouponListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCouponListActivity target;

  @UiThread
  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the layout lacks meCouponList or that view is not a
    // RecyclerView.
    target.mCouponList = Utils.findRequiredViewAsType(source, R.id.meCouponList, "field 'mCouponList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponList = null;

    super.unbind();
  }
}
