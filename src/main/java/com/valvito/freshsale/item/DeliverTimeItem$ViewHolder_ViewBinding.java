/*
 * Links the single delivery-time TextView of a DeliverTimeItem row to its holder on construction
 * and clears it on unbind. A missing or wrongly typed view makes construction throw. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class DeliverTimeItem$ViewHolder_ViewBinding implements Unbinder {
  private DeliverTimeItem.ViewHolder target;

  @UiThread
  public DeliverTimeItem$ViewHolder_ViewBinding(DeliverTimeItem.ViewHolder target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.deliver_time_text_view, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverTimeItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
