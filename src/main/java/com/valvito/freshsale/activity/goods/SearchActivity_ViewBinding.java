/*
 * Binds SearchActivity to its layout. Each annotated field gets its view from the given root, and
 * the clear and cancel views get click listeners that call clearText and cancelSearch. unbind
 * reverses this by clearing the fields and detaching both listeners, and it may run only once.
 */
package com.valvito.freshsale.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valvito.freshsale.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearTextActionView;

  private View cancelTextView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than on first use.
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_text_view, "field 'mSearchInput'", EditText.class);
    target.mDeleteHistoryTagAction = Utils.findRequiredViewAsType(source, R.id.search_history_delete, "field 'mDeleteHistoryTagAction'", TextView.class);
    target.mTagLayer = Utils.findRequiredViewAsType(source, R.id.searchTagLayer, "field 'mTagLayer'", LinearLayout.class);
    target.mHistoryLayer = Utils.findRequiredViewAsType(source, R.id.historySearchLayer, "field 'mHistoryLayer'", FlexboxLayout.class);
    target.mHistoryTitleLayer = Utils.findRequiredViewAsType(source, R.id.mHistoryLayer, "field 'mHistoryTitleLayer'", RelativeLayout.class);
    target.mHotLayer = Utils.findRequiredViewAsType(source, R.id.hotSearchLayer, "field 'mHotLayer'", FlexboxLayout.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mResult'", RecyclerView.class);
    // The clear icon serves both as the mClearAction field and as the clearText click target, so
    // it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.clearTextAction, "field 'mClearAction' and method 'clearText'");
    target.mClearAction = Utils.castView(view, R.id.clearTextAction, "field 'mClearAction'", ImageView.class);
    // The clear and cancel views are kept so unbind can detach their listeners.
    clearTextActionView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls clearText only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_text_view, "method 'cancelSearch'");
    cancelTextView = view;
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
    SearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchInput = null;
    target.mDeleteHistoryTagAction = null;
    target.mTagLayer = null;
    target.mHistoryLayer = null;
    target.mHistoryTitleLayer = null;
    target.mHotLayer = null;
    target.mResult = null;
    target.mClearAction = null;

    // Detaching the listeners stops a late click from calling into an activity whose fields are
    // already null.
    clearTextActionView.setOnClickListener(null);
    clearTextActionView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
