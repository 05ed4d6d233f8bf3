/*
 * ButterKnife binding for ModifyPayPwdTwoFragment. It assigns the password field and keyboard
 * found in the root view. unbind clears them once.
 */
package com.valvito.freshsale.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.view.Keyboard;
import com.valvito.freshsale.view.PayEditText;

public class ModifyPayPwdTwoFragment_ViewBinding implements Unbinder {
  private ModifyPayPwdTwoFragment target;

  @UiThread
  public ModifyPayPwdTwoFragment_ViewBinding(ModifyPayPwdTwoFragment target, View source) {
    this.target = target;

    // Throws if either id is absent or has an unexpected type in the inflated layout.
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.payEditPwd, "field 'payEditText'", PayEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.KeyboardView_pay, "field 'keyboard'", Keyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPwdTwoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payEditText = null;
    target.keyboard = null;
  }
}
