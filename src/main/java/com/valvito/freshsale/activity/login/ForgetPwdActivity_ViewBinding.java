/*
 * Binds ForgetPwdActivity's phone, code and new-password fields and its get-code button. It routes
 * clicks on the get-code and submit views to getValid and modifyPassword, and unbind undoes every
 * binding and listener.
 */
package com.valvito.freshsale.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class ForgetPwdActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private ForgetPwdActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View view2131296510;

  private View view2131296922;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or has the wrong type. The id passwordAagin
    // must match the layout's spelling exactly.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.inputPhoneNum, "field 'mPhone'", EditText.class);
    target.mValideCode = Utils.findRequiredViewAsType(source, R.id.password, "field 'mValideCode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.passwordAagin, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getValidOrPwd, "field 'mGetValidAction' and method 'getValid'");
    target.mGetValidAction = Utils.castView(view, R.id.getValidOrPwd, "field 'mGetValidAction'", TextView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getValid();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitAction, "method 'modifyPassword'");
    view2131296922 = view;
    // Debouncing ignores further clicks until the main thread re-enables them, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is nulled before the cleanup, so a repeated unbind throws. The fields, listeners and
    // view references are all released so the activity can be freed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mValideCode = null;
    target.mPassword = null;
    target.mGetValidAction = null;

    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;

    super.unbind();
  }
}
