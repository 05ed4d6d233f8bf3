/*
 * Binds the settings screen's views to SettingActivity's click methods. The constructor looks up
 * eight views under a root view, keeps each in a field and gives it a listener that calls an
 * activity method. unbind later detaches every listener. The base binding is set up first and
 * released last. unbind may run only once.
 */
package com.valvito.freshsale.activity.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A null target marks the binding as released, which is what the guard in unbind checks.
   */
  private SettingActivity target;

  /**
   * Each view field is kept only so unbind can remove its listener; every one is set in the
   * constructor and nulled in unbind.
   */
  private View view2131296863;

  private View view2131296864;

  private View view2131296870;

  private View view2131296860;

  private View view2131296861;

  private View view2131296859;

  private View view2131296871;

  private View view2131296862;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Lookups start at the window's decor view, so the activity's content must already be set or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, naming the given method text, so
    // a layout missing any of these views fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.setting_modify_pwd, "method 'goToModifyPasswordPage'");
    view2131296863 = view;
    // The debouncing listener ignores clicks that come before it is re-enabled, so a quick double
    // tap runs the method once. The anonymous listener captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToModifyPasswordPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pay_pwd, "method 'goToModifyPayPasswordPage'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToModifyPayPasswordPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_portrait_action, "method 'goToModifyPayPasswordPage'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToModifyPayPasswordPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'clearCache'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    // The cache value label triggers the same action as its row, so tapping either one clears the
    // cache.
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_value, "method 'clearCache'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'aboutUs'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'privacyInfo'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'logOut'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOut();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled just after this check, so a second unbind throws instead of reaching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the captured activity reference held by the view.
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
