/*
 * Binds the order_list RecyclerView of an OrderFragment's layout to its mList field on
 * construction, and clears that field on unbind.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Fails if source holds no order_list view or it is not a RecyclerView; the quoted field name
    // goes into that error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Nulling target below makes a second unbind land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
