/*
 * Binds the one CheckBox that shows a recharge option in ChongZhiSelectItem's holder, and nulls it
 * on unbind. After the first unbind the target is null, so another call throws
 * IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class ChongZhiSelectItem$ViewHolder_ViewBinding implements Unbinder {
  private ChongZhiSelectItem.ViewHolder target;

  @UiThread
  public ChongZhiSelectItem$ViewHolder_ViewBinding(ChongZhiSelectItem.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if R.id.chongZhiValue is missing or is not a CheckBox.
    target.mValue = Utils.findRequiredViewAsType(source, R.id.chongZhiValue, "field 'mValue'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiSelectItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValue = null;
  }
}
