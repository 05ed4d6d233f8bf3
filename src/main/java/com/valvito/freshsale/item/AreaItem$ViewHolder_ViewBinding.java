/*
 * Binds the single area-name TextView of AreaItem's holder from the source view and nulls it on
 * unbind. The target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class AreaItem$ViewHolder_ViewBinding implements Unbinder {
  private AreaItem.ViewHolder target;

  @UiThread
  public AreaItem$ViewHolder_ViewBinding(AreaItem.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if R.id.areaValue is missing from the layout or is not a TextView.
    target.mLeftInfo = Utils.findRequiredViewAsType(source, R.id.areaValue, "field 'mLeftInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftInfo = null;
  }
}
