/*
 * ButterKnife binding for DeliveryTimeSelectDialog. The constructor looks up each bound id in the
 * inflated view and assigns the result to the matching dialog field. unbind nulls those fields
 * again.
 */
package com.valvito.freshsale.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class DeliveryTimeSelectDialog_ViewBinding implements Unbinder {
  private DeliveryTimeSelectDialog target;

  @UiThread
  public DeliveryTimeSelectDialog_ViewBinding(DeliveryTimeSelectDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_deliver_title, "field 'mTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.daySelectLayer, "field 'radioGroup'", RadioGroup.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.dialog_deliver_today, "field 'today'", RadioButton.class);
    target.tomorrow = Utils.findRequiredViewAsType(source, R.id.dialog_deliver_tomorrow, "field 'tomorrow'", RadioButton.class);
    target.afterTom = Utils.findRequiredViewAsType(source, R.id.dialog_deliver_after_tomorrow, "field 'afterTom'", RadioButton.class);
    target.afterAfterTom = Utils.findRequiredViewAsType(source, R.id.dialog_deliver_after_after_tomorrow, "field 'afterAfterTom'", RadioButton.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.dialog_deliver_time, "field 'timeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeSelectDialog target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.radioGroup = null;
    target.today = null;
    target.tomorrow = null;
    target.afterTom = null;
    target.afterAfterTom = null;
    target.timeList = null;
  }
}
