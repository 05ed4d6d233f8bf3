/*
 * Binds the Banner carousel of BannerItem's holder and nulls it on unbind. The target reference is
 * cleared first, so unbind succeeds once and any later call throws IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.youth.banner.Banner;

public class BannerItem$ViewHolder_ViewBinding implements Unbinder {
  private BannerItem.ViewHolder target;

  @UiThread
  public BannerItem$ViewHolder_ViewBinding(BannerItem.ViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.banner is missing or the view is not a Banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
