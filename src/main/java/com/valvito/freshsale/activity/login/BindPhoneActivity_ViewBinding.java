/*
 * Binds BindPhoneActivity's phone field, code field and get-code button from the view tree. It
 * routes clicks on the get-code and submit views to getValid and bindPhone, and unbind reverses
 * all of this.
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

public class BindPhoneActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private BindPhoneActivity target;

  /**
   * The views that get click listeners are kept here so unbind can detach them.
   */
  private View view2131296510;

  private View view2131296922;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type, so the layout must
    // contain every one of these ids.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.inputPhoneNum, "field 'mPhone'", EditText.class);
    target.mValideCode = Utils.findRequiredViewAsType(source, R.id.password, "field 'mValideCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getValidOrPwd, "field 'mGetValideAction' and method 'getValid'");
    target.mGetValideAction = Utils.castView(view, R.id.getValidOrPwd, "field 'mGetValideAction'", TextView.class);
    view2131296510 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap calls getValid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getValid();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitAction, "method 'bindPhone'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null. Nulling the fields and listeners stops them holding the activity after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mValideCode = null;
    target.mGetValideAction = null;

    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;

    super.unbind();
  }
}
