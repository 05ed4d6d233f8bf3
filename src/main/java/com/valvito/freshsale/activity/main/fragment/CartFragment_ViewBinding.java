/*
 * Binds CartFragment's views and click handlers from an inflated root view, using ButterKnife's
 * required lookups, which throw when a view with the given id is missing or has the wrong type.
 * The constructor assigns each view field on the fragment and hooks six clickable views to
 * fragment methods through debouncing listeners. It also keeps those six views in its own fields
 * so that unbind can detach their listeners. unbind then nulls every field it set, and a second
 * call throws.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released, which is how unbind rejects a repeated call.
   */
  private CartFragment target;

  /**
   * Each of these six view fields keeps a clicked view only so unbind can remove its listener;
   * none of them is read anywhere else.
   */
  private View view2131296816;

  private View view2131296653;

  private View view2131296949;

  private View view2131296372;

  private View view2131296428;

  private View view2131296329;

  /**
   * Runs once per inflated layout; every view is looked up in source, and the description strings
   * only appear in the exception thrown when a required view is absent.
   */
  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A single lookup serves both the mRightMenu field and its click method, so the same view
    // instance is cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rightMenu, "field 'mRightMenu' and method 'onClickRightMenu'");
    target.mRightMenu = Utils.castView(view, R.id.rightMenu, "field 'mRightMenu'", TextView.class);
    view2131296816 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to doClick, which
    // passes the clicked view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightMenu(p0);
      }
    });
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.totalDesc, "field 'mDesc'", TextView.class);
    // The same pattern is used for the checkout view, except that its handler goToConfirmOrderPage
    // takes no view argument.
    view = Utils.findRequiredView(source, R.id.jieshuanInfo, "field 'mJieShuanInfo' and method 'goToConfirmOrderPage'");
    target.mJieShuanInfo = Utils.castView(view, R.id.jieshuanInfo, "field 'mJieShuanInfo'", TextView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToConfirmOrderPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCart, "field 'mClrearCart' and method 'clearCart'");
    target.mClrearCart = Utils.castView(view, R.id.clearCart, "field 'mClrearCart'", TextView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSelectedCarts, "field 'mDelete' and method 'deleteCarts'");
    target.mDelete = Utils.castView(view, R.id.deleteSelectedCarts, "field 'mDelete'", TextView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCarts();
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.cartTotalPrice, "field 'mTotalPrice'", TextView.class);
    target.mHuiYuanPrice = Utils.findRequiredViewAsType(source, R.id.huiyuanPrice, "field 'mHuiYuanPrice'", TextView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.isSelectAll, "field 'mSelectAll'", CheckBox.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.cartListData, "field 'mList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.noCartPage, "field 'mEmptyView'", LinearLayout.class);
    target.mOperationLayer = Utils.findRequiredViewAsType(source, R.id.operationLayer, "field 'mOperationLayer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backAction, "field 'mBackAction' and method 'backAction'");
    target.mBackAction = Utils.castView(view, R.id.backAction, "field 'mBackAction'", ImageView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
    // The toMainPage view gets a click handler but is never assigned to a fragment field; it is
    // kept only in view2131296949 for unbinding.
    view = Utils.findRequiredView(source, R.id.toMainPage, "method 'goToHomePage'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHomePage();
      }
    });
  }

  /**
   * Reads target into a local and nulls the field first, so a second call fails fast instead of
   * clearing an already released fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightMenu = null;
    target.mDesc = null;
    target.mJieShuanInfo = null;
    target.mClrearCart = null;
    target.mDelete = null;
    target.mTotalPrice = null;
    target.mHuiYuanPrice = null;
    target.mSelectAll = null;
    target.mList = null;
    target.mEmptyView = null;
    target.mOperationLayer = null;
    target.mBackAction = null;

    // Listeners are removed because the anonymous classes capture target; if one stayed on a view,
    // it would keep the fragment reachable after unbinding.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
