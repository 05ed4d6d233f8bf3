/*
 * Binds MeCouponFragmentNew's mList and mEmpty to views found under the given root and wires the
 * toMainPage view to call goToHomePage. unbind reverses this by clearing the fields and the click
 * listener; a second call throws because target is already null.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class MeCouponFragmentNew_ViewBinding implements Unbinder {
  private MeCouponFragmentNew target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View toMainPageView;

  @UiThread
  public MeCouponFragmentNew_ViewBinding(final MeCouponFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.meCouponList, "field 'mList'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.noCouponPage, "field 'mEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toMainPage, "method 'goToHomePage'");
    toMainPageView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so one rapid double
    // tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHomePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCouponFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mEmpty = null;

    toMainPageView.setOnClickListener(null);
    toMainPageView = null;
  }
}
