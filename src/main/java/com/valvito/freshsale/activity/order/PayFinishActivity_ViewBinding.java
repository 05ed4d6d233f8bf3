/*
 * Binds PayFinishActivity's check-order TextView and routes clicks on it to backToOrderList and
 * clicks on the completion button to payFinish. Both views are kept so unbind can remove their
 * listeners.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity_ViewBinding;

public class PayFinishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayFinishActivity target;

  /**
   * Check-order view, kept only so unbind can detach its listener.
   */
  private View view2131296330;

  /**
   * Completion-button view, kept only so unbind can detach its listener.
   */
  private View view2131296796;

  @UiThread
  public PayFinishActivity_ViewBinding(PayFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFinishActivity_ViewBinding(final PayFinishActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mBackCheckOrder = Utils.castView(view = Utils.findRequiredView(source, R.id.backTocheckOrder, "field 'mBackCheckOrder' and method 'backToOrderList'"), R.id.backTocheckOrder, "field 'mBackCheckOrder'", TextView.class);
    view2131296330 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap does not run backToOrderList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToOrderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.payCompleteAction, "method 'payFinish'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payFinish();
      }
    });
  }

  /**
   * Listeners are removed before the view references are dropped, so the views stop calling into
   * the activity after unbind. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PayFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackCheckOrder = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;

    super.unbind();
  }
}
