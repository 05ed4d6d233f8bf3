/*
 * Binds ClassifyFragment's annotated view fields to views in its layout and wires the back, search
 * and cart views to the fragment's click methods. The constructor looks up each id in the source
 * view and throws if a required view is missing or of the wrong type. unbind clears those fields
 * and click listeners, and it may run only once.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ClassifyFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View backActionView;
  private View searchTextView;
  private View shoppingCartView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mVerticalTab, "field 'mTab'", VerticalTabLayout.class);
    view = Utils.findRequiredView(source, R.id.backAction, "field 'mBack' and method 'backAction'");
    target.mBack = Utils.castView(view, R.id.backAction, "field 'mBack'", ImageView.class);
    backActionView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // dispatching, so a fast double tap calls backAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
    // The search field is an EditText, but a click on it calls toSearchPage.
    view = Utils.findRequiredView(source, R.id.search_text_view, "field 'mSearchAction' and method 'toSearchPage'");
    target.mSearchAction = Utils.castView(view, R.id.search_text_view, "field 'mSearchAction'", EditText.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchPage();
      }
    });
    target.mClear = Utils.findRequiredViewAsType(source, R.id.clearTextAction, "field 'mClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'mCart' and method 'toCartActivity'");
    target.mCart = Utils.castView(view, R.id.shoppingCart, "field 'mCart'", ImageView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCartActivity();
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.cart_num_text_view, "field 'mNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mBack = null;
    target.mSearchAction = null;
    target.mClear = null;
    target.mCart = null;
    target.mNum = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the fragment.
    backActionView.setOnClickListener(null);
    backActionView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
  }
}
