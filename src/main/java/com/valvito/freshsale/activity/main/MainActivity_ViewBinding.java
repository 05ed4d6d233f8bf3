/*
 * Binds MainActivity's view pager, tab layout and register button from a source view tree, and
 * routes button clicks to goToSign. The one-argument constructor uses the activity window's decor
 * view as the source. The lookups fail if a view is missing or has the wrong type. unbind clears
 * the three fields and the button's listener, and a second call throws.
 */
package com.valvito.freshsale.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.view.NonSwipeableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keeps the button itself, because unbind nulls the target's field first and still has to remove
   * the click listener from this view.
   */
  private View view2131296686;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view must already hold the activity's layout, so this constructor only works once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_home_view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Fetched as a plain View because the same view backs both the field and the click handler;
    // the cast to ImageButton follows.
    view = Utils.findRequiredView(source, R.id.mRegisterBtn, "field 'mFloatBtnSignIn' and method 'goToSign'");
    target.mFloatBtnSignIn = Utils.castView(view, R.id.mRegisterBtn, "field 'mFloatBtnSignIn'", ImageButton.class);
    view2131296686 = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSign(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind stops at this check
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mFloatBtnSignIn = null;

    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
