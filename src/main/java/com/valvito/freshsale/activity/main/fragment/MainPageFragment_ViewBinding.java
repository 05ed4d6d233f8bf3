/*
 * Binds MainPageFragment's annotated view fields to views in its layout and wires four views to
 * the fragment's click methods: the message badge, the search text, the location button and the
 * message icon. The constructor throws if a required view is missing or of the wrong type. unbind
 * clears the fields and removes every click listener, and it may run only once.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class MainPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainPageFragment target;

  /**
   * Kept only so unbind can remove their listeners; locationView and messageImageView have no
   * matching fragment fields, only click methods.
   */
  private View messageNumView;
  private View searchView;
  private View locationView;
  private View messageImageView;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.mainList, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The same view serves as the message badge field and as a click target for clickToMessage.
    view = Utils.findRequiredView(source, R.id.textNumValue, "field 'mMessageNumValue' and method 'clickToMessage'");
    target.mMessageNumValue = Utils.castView(view, R.id.textNumValue, "field 'mMessageNumValue'", TextView.class);
    messageNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToMessage();
      }
    });
    target.mParentLayer = Utils.findRequiredViewAsType(source, R.id.parentLayer, "field 'mParentLayer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toSearchAction, "field 'mSearchView' and method 'clickToSearch'");
    target.mSearchView = Utils.castView(view, R.id.toSearchAction, "field 'mSearchView'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSearch();
      }
    });
    // Bound by id only for its click; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.locationAction, "method 'clickLocation'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    // A second view with the same handler, so both this icon and the badge open the message page.
    view = Utils.findRequiredView(source, R.id.fragment_me_user_account_message_image_view, "method 'clickToMessage'");
    messageImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.mMessageNumValue = null;
    target.mParentLayer = null;
    target.mSearchView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    messageNumView.setOnClickListener(null);
    messageNumView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    messageImageView.setOnClickListener(null);
    messageImageView = null;
  }
}
