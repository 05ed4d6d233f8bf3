/*
 * ButterKnife binding for ModifyPayPwdThreeFragment. The constructor looks up the password field
 * and the keyboard in the given root view, assigns them to the fragment, and routes clicks on the
 * action view to backToModify. unbind reverses all of this and may be called only once.
 */
package com.valvito.freshsale.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.view.Keyboard;
import com.valvito.freshsale.view.PayEditText;

public class ModifyPayPwdThreeFragment_ViewBinding implements Unbinder {
  private ModifyPayPwdThreeFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View payPwdActionView;

  @UiThread
  public ModifyPayPwdThreeFragment_ViewBinding(final ModifyPayPwdThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.payEditPwd, "field 'payEditText'", PayEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.KeyboardView_pay, "field 'keyboard'", Keyboard.class);
    View view = Utils.findRequiredView(source, R.id.setting_pay_pwd_action, "method 'backToModify'");
    payPwdActionView = view;
    // DebouncingOnClickListener drops clicks arriving before the previous one has been handled, so
    // a double tap triggers backToModify once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToModify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPwdThreeFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payEditText = null;
    target.keyboard = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured.
    payPwdActionView.setOnClickListener(null);
    payPwdActionView = null;
  }
}
