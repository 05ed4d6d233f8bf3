/*
 * Connects an OrderImageItem.ViewHolder to its row. It finds the single image view by id, and
 * unbind releases it; an instance can be unbound only once.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class OrderImageItem$ViewHolder_ViewBinding implements Unbinder {
  private OrderImageItem.ViewHolder target;

  @UiThread
  public OrderImageItem$ViewHolder_ViewBinding(OrderImageItem.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if item_image is missing or is not an ImageView.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mIcons'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImageItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
  }
}
