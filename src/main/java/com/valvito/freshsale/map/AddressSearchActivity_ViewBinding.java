/*
 * Binds AddressSearchActivity's views and click handlers from a root view, and undoes this on
 * unbind. The constructor finds each required view by id, failing if it is missing or of the wrong
 * type, and stores it in the activity's fields. It attaches debouncing click listeners that call
 * clearText and clickBackAction. The two clickable views are kept so unbind can detach their
 * listeners; unbind also nulls the fields and may run only once.
 */
package com.valvito.freshsale.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  private AddressSearchActivity target;

  private View clearTextActionView;
  private View cancelTextView;

  @UiThread
  public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
    // With no explicit root, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_text_view, "field 'mSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearTextAction, "field 'mClearAction' and method 'clearText'");
    target.mClearAction = Utils.castView(view, R.id.clearTextAction, "field 'mClearAction'", ImageView.class);
    clearTextActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'mSearchHistory'", RecyclerView.class);
    target.mSearchResult = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_text_view, "method 'clickBackAction'");
    cancelTextView = view;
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
    AddressSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchInput = null;
    target.mClearAction = null;
    target.mSearchHistory = null;
    target.mSearchResult = null;

    // Removing the listeners drops their references to the activity.
    clearTextActionView.setOnClickListener(null);
    clearTextActionView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
