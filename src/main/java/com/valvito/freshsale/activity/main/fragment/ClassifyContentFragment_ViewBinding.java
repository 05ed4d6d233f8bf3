/*
 * Binds nine views of ClassifyContentFragment from the inflated root by id, and throws through the
 * required lookups if any view is absent or has the wrong type. No click listeners are set here,
 * so unbind only clears the view fields and rejects a second call.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valvito.freshsale.R;

public class ClassifyContentFragment_ViewBinding implements Unbinder {
  private ClassifyContentFragment target;

  @UiThread
  public ClassifyContentFragment_ViewBinding(ClassifyContentFragment target, View source) {
    this.target = target;

    // mDivider is looked up as a plain View, so no cast or type check applies to it.
    target.mDivider = Utils.findRequiredView(source, R.id.subDivider, "field 'mDivider'");
    target.mSortByAll = Utils.findRequiredViewAsType(source, R.id.sortByAll, "field 'mSortByAll'", RadioButton.class);
    target.mSortBySale = Utils.findRequiredViewAsType(source, R.id.sortBySale, "field 'mSortBySale'", RadioButton.class);
    target.mSortByPrice = Utils.findRequiredViewAsType(source, R.id.sortByPrice, "field 'mSortByPrice'", RadioButton.class);
    target.mAsc = Utils.findRequiredViewAsType(source, R.id.sortAsc, "field 'mAsc'", ImageView.class);
    target.mDsc = Utils.findRequiredViewAsType(source, R.id.sortDesc, "field 'mDsc'", ImageView.class);
    target.mTagLayer = Utils.findRequiredViewAsType(source, R.id.subCategoryLayer, "field 'mTagLayer'", FlexboxLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.goodsDataList, "field 'mList'", RecyclerView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parentLayer, "field 'mParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyContentFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
    target.mSortByAll = null;
    target.mSortBySale = null;
    target.mSortByPrice = null;
    target.mAsc = null;
    target.mDsc = null;
    target.mTagLayer = null;
    target.mList = null;
    target.mParent = null;
  }
}
