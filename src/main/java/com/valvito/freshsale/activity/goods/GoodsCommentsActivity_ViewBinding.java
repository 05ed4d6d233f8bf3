/*
 * Looks up the RecyclerView with id group_goods_list into the activity's mResult after the base
 * binding has run, and clears that field on unbind before passing unbind on to the base.
 */
package com.valvito.freshsale.activity.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity_ViewBinding;

public class GoodsCommentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsCommentsActivity target;

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mResult = Utils.findRequiredViewAsType(source, R.id.group_goods_list, "field 'mResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsCommentsActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResult = null;

    super.unbind();
  }
}
