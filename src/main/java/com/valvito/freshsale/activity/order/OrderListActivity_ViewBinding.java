/*
 * Binds OrderListActivity's four view fields by id after the base binding, and clears them again
 * on unbind. findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;
import com.valvito.freshsale.view.NonSwipeableViewPager;

public class OrderListActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The one-argument form binds against the activity's decor view, so the ids are looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_home_view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mOrderContentLayer = Utils.findRequiredViewAsType(source, R.id.orderContentLayer, "field 'mOrderContentLayer'", RelativeLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.noOrderPage, "field 'mEmpty'", LinearLayout.class);
  }

  /**
   * Works only once: the first call nulls target, and a second call throws IllegalStateException.
   * This class's fields are cleared before super.unbind clears the base ones.
   */
  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mOrderContentLayer = null;
    target.mEmpty = null;

    super.unbind();
  }
}
