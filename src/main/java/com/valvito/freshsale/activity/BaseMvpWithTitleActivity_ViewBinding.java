/*
 * Fills BaseMvpWithTitleActivity's mToolBar with the Toolbar found by R.id.toolbar under a source
 * view, by default the window's decor view, and clears the field in unbind; the binding keeps the
 * activity only until then.
 */
package com.valvito.freshsale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class BaseMvpWithTitleActivity_ViewBinding implements Unbinder {
  private BaseMvpWithTitleActivity target;

  @UiThread
  public BaseMvpWithTitleActivity_ViewBinding(BaseMvpWithTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMvpWithTitleActivity_ViewBinding(BaseMvpWithTitleActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout holds no toolbar of that type, so the content view must be
    // set first.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvpWithTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
