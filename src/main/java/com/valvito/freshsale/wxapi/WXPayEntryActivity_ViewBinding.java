/*
 * Binds the activity's three views with Butter Knife and routes clicks on the two text views to
 * its handlers. It keeps those two views so unbind can detach their listeners. The one-argument
 * constructor binds against the window's decor view. unbind works once: it clears the target's
 * fields and listeners before the base class unbinds, and a second call throws.
 */
package com.valvito.freshsale.wxapi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity_ViewBinding;

public class WXPayEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WXPayEntryActivity target;

  private View orderView;

  private View descView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string is
    // used in that error's message.
    view = Utils.findRequiredView(source, R.id.backTocheckOrder, "field 'mOrder' and method 'backToOrderList'");
    target.mOrder = Utils.castView(view, R.id.backTocheckOrder, "field 'mOrder'", TextView.class);
    orderView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backToOrderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.payCompleteAction, "field 'mDesc' and method 'payFinish'");
    target.mDesc = Utils.castView(view, R.id.payCompleteAction, "field 'mDesc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.payFinish();
      }
    });
    target.paySuccessIcon = Utils.findRequiredViewAsType(source, R.id.paySuccesIcon, "field 'paySuccessIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrder = null;
    target.mDesc = null;
    target.paySuccessIcon = null;

    orderView.setOnClickListener(null);
    orderView = null;
    descView.setOnClickListener(null);
    descView = null;

    super.unbind();
  }
}
