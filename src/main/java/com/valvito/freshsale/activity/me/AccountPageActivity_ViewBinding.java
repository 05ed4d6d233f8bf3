/*
 * Connects AccountPageActivity's header views, its three plan radio buttons and its pay view to
 * fields, and sends taps on the pay view to toPayMethodActivity. The pay view is both a field and
 * a click target, so it is looked up once and then cast. unbind clears every field and detaches
 * the listener.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity_ViewBinding;

public class AccountPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountPageActivity target;

  /**
   * Kept so that unbind can detach the pay view's listener.
   */
  private View view2131296350;

  @UiThread
  public AccountPageActivity_ViewBinding(AccountPageActivity target) {
    // The activity's window decor view is the root that every view id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountPageActivity_ViewBinding(final AccountPageActivity target, View source) {
    // The base class binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.fragment_me_user_icon_image_view, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.fragment_me_user_name_text_view, "field 'userName'", TextView.class);
    target.userAccountType = Utils.findRequiredViewAsType(source, R.id.fragment_me_user_account_type_text_view, "field 'userAccountType'", TextView.class);
    target.expiredDate = Utils.findRequiredViewAsType(source, R.id.expiredDate, "field 'expiredDate'", TextView.class);
    // The ids month, quarter and year map to mFirst, mSecond and mThird, which the activity fills
    // with the 1-month, 3-month and 1-year plans.
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.month, "field 'mFirst'", RadioButton.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.quarter, "field 'mSecond'", RadioButton.class);
    target.mThird = Utils.findRequiredViewAsType(source, R.id.year, "field 'mThird'", RadioButton.class);
    // One lookup serves both the field and the click handler, so they always refer to the same
    // view.
    view2131296350 = Utils.findRequiredView(source, R.id.buyVipAction, "field 'mBuyVip' and method 'toPayMethodActivity'");
    // castView fails at bind time if the pay view is not a TextView.
    target.mBuyVip = Utils.castView(view2131296350, R.id.buyVipAction, "field 'mBuyVip'", TextView.class);
    // The debouncing listener drops rapid repeated taps, so one burst of taps opens payment once.
    view2131296350.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayMethodActivity();
      }
    });
  }

  @Override
  public void unbind() {
    AccountPageActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.userAccountType = null;
    target.expiredDate = null;
    target.mFirst = null;
    target.mSecond = null;
    target.mThird = null;
    target.mBuyVip = null;

    // Detaching the listener stops a late tap from calling into a destroyed activity.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    // The base class bindings are cleared after this class's own.
    super.unbind();
  }
}
