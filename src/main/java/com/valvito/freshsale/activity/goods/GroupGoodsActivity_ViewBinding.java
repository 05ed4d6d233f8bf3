/*
 * Finds the RecyclerView with id group_goods_list in the given view tree and assigns it to the
 * activity's mResult, on top of the views the parent binding class attaches; unbind releases both.
 */
package com.valvito.freshsale.activity.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class GroupGoodsActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private GroupGoodsActivity target;

  @UiThread
  public GroupGoodsActivity_ViewBinding(GroupGoodsActivity target) {
    // With no view given, the activity window's decor view is the root searched for the list.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGoodsActivity_ViewBinding(GroupGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mResult = Utils.findRequiredViewAsType(source, R.id.group_goods_list, "field 'mResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupGoodsActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResult = null;

    super.unbind();
  }
}
