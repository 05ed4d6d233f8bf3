/*
 * Connects a SkuItem holder's RadioButton field to the row view with id skuItem and clears it on
 * unbind. The constructor fills the field, and unbind nulls it and throws if called again.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class SkuItem$ViewHolder_ViewBinding implements Unbinder {
  private SkuItem.ViewHolder target;

  @UiThread
  public SkuItem$ViewHolder_ViewBinding(SkuItem.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no skuItem view or that view is not a RadioButton.
    target.mSku = Utils.findRequiredViewAsType(source, R.id.skuItem, "field 'mSku'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSku = null;
  }
}
