/*
 * Binds SearchStationActivity's views and click handlers to the inflated layout and releases them
 * on unbind. The two-argument constructor looks up each required view by id, assigns it to the
 * activity's field, and attaches debouncing click listeners that call clearText and cancelSearch;
 * the one-argument form uses the window's decor view as the root. unbind nulls those fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class SearchStationActivity_ViewBinding implements Unbinder {
  private SearchStationActivity target;

  /**
   * Kept only so unbind can detach the listener set on the clear-action view.
   */
  private View view2131296373;

  private View view2131296352;

  @UiThread
  public SearchStationActivity_ViewBinding(SearchStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStationActivity_ViewBinding(final SearchStationActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_text_view, "field 'mSearchInput'", EditText.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mResult'", RecyclerView.class);
    // clearTextAction is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.clearTextAction, "field 'mClearAction' and method 'clearText'");
    target.mClearAction = Utils.castView(view, R.id.clearTextAction, "field 'mClearAction'", ImageView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.mNoStation = Utils.findRequiredViewAsType(source, R.id.noStation, "field 'mNoStation'", TextView.class);
    // cancel_text_view has no field; only its view is kept, for removing the listener later.
    view = Utils.findRequiredView(source, R.id.cancel_text_view, "method 'cancelSearch'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStationActivity target = this.target;
    // A null target marks bindings already released, so a repeated unbind fails fast instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchInput = null;
    target.mResult = null;
    target.mClearAction = null;
    target.mNoStation = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
