/*
 * Connects CouponListActivity's mCouponList to the RecyclerView with id meCouponList under a given
 * root view, and sets that field back to null on unbind.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class CouponListActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private CouponListActivity target;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // Uses the window's decor view as the root, so the id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCouponList = Utils.findRequiredViewAsType(source, R.id.meCouponList, "field 'mCouponList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponList = null;

    super.unbind();
  }
}
