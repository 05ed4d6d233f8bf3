/*
 * Binds PayMethodActivity's view fields to layout views by id, attaches click handlers, and undoes
 * all of it in unbind. The constructor looks up each required view under the given root. If a view
 * is missing or has the wrong type, the lookup fails and names the quoted field or method. The
 * four clickable views are kept so unbind can detach their listeners.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class PayMethodActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private PayMethodActivity target;

  /**
   * view2131296799, view2131296801, view2131296800 and view2131296922 hold the account row, WeChat
   * row, Alipay row and submit button; they are kept only so unbind can remove their listeners.
   */
  private View view2131296799;

  private View view2131296801;

  private View view2131296800;

  private View view2131296922;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.orderPriceValue, "field 'mTotalPrice'", TextView.class);
    target.mTotalInfo = Utils.findRequiredViewAsType(source, R.id.totalPriceDesc, "field 'mTotalInfo'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.accountBalanceValue, "field 'mBalance'", TextView.class);
    target.mPayWithAccountCard = Utils.findRequiredViewAsType(source, R.id.mIsSelect, "field 'mPayWithAccountCard'", RadioButton.class);
    target.mPayWithWechat = Utils.findRequiredViewAsType(source, R.id.mIsSelectWhechat, "field 'mPayWithWechat'", RadioButton.class);
    target.mPayWithZFB = Utils.findRequiredViewAsType(source, R.id.mIsSelectZhiFubao, "field 'mPayWithZFB'", RadioButton.class);
    // payWithAccountCard is both a field and a click target, so it is looked up once, cast to
    // RelativeLayout for the field, and given the chooseAccount listener.
    view = Utils.findRequiredView(source, R.id.payWithAccountCard, "field 'mPayWithAccountLayer' and method 'chooseAccount'");
    target.mPayWithAccountLayer = Utils.castView(view, R.id.payWithAccountCard, "field 'mPayWithAccountLayer'", RelativeLayout.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAccount();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider_account, "field 'divider'");
    target.mNoticeInfo = Utils.findRequiredViewAsType(source, R.id.noticeInfo, "field 'mNoticeInfo'", TextView.class);
    // The WeChat and Alipay rows are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.payWithWhechat, "method 'chooseWhechat'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWhechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.payWithWheZhiFubao, "method 'chooseZFB'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitAction, "method 'submit'");
    view2131296922 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on submit runs submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PayMethodActivity target = this.target;
    // Calling unbind a second time fails rather than clearing twice, because target is set to null
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null and listeners removed so the activity and its views no longer hold
    // references through this binding.
    target.mTotalPrice = null;
    target.mTotalInfo = null;
    target.mBalance = null;
    target.mPayWithAccountCard = null;
    target.mPayWithWechat = null;
    target.mPayWithZFB = null;
    target.mPayWithAccountLayer = null;
    target.divider = null;
    target.mNoticeInfo = null;

    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
