/*
 * Connects a GoodsItem.ViewHolder to its row view as an Unbinder. The constructor finds the nine
 * views by id and stores them in the holder's fields. unbind sets them back to null and can run
 * only once.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class GoodsItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind; that null value marks the binding as released.
   */
  private GoodsItem.ViewHolder target;

  @UiThread
  public GoodsItem$ViewHolder_ViewBinding(GoodsItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, throws an exception
    // naming the quoted field.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'mIcons'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'mPrice'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.goodsDesc, "field 'mDesc'", TextView.class);
    // Stored in a public holder field, unlike most of the others, so code outside the holder can
    // reach the add-to-cart view.
    target.mAddAction = Utils.findRequiredViewAsType(source, R.id.addToCartAction, "field 'mAddAction'", ImageView.class);
    target.mGoodsSaleNum = Utils.findRequiredViewAsType(source, R.id.goodsSaleNum, "field 'mGoodsSaleNum'", TextView.class);
    target.mTagInfo = Utils.findRequiredViewAsType(source, R.id.tagInfo, "field 'mTagInfo'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'mOriginalPrice'", TextView.class);
    target.mVipPrice = Utils.findRequiredViewAsType(source, R.id.goodsVipPrice, "field 'mVipPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItem.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
    target.mName = null;
    target.mPrice = null;
    target.mDesc = null;
    target.mAddAction = null;
    target.mGoodsSaleNum = null;
    target.mTagInfo = null;
    target.mOriginalPrice = null;
    target.mVipPrice = null;
  }
}
