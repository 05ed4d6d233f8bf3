/*
 * Wires AddressSelectActivity's views and clicks. The constructor finds the search text view, map
 * view and result list under the given root and fails if one is missing or of the wrong type. It
 * attaches debounced listeners that call clickToSearchPage and clickBackAction. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and listeners and
 * may run only once.
 */
package com.valvito.freshsale.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valvito.freshsale.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  /**
   * Kept so unbind can detach the search view's click listener.
   */
  private View view2131296851;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131296329;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_text_view, "field 'mInput' and method 'clickToSearchPage'");
    target.mInput = Utils.castView(view, R.id.search_text_view, "field 'mInput'", TextView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSearchPage();
      }
    });
    target.mMap = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMap'", MapView.class);
    target.mResultList = Utils.findRequiredViewAsType(source, R.id.suggestion_address_list, "field 'mResultList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backAction, "method 'clickBackAction'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mMap = null;
    target.mResultList = null;

    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
