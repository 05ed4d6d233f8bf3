/*
 * Finds the icon, name, price, old-price, tag and add-to-cart views of a TopGoodsItem row and
 * stores them in the holder's fields, and on unbind releases every one of them.
 * findRequiredViewAsType fails at construction if any id is missing from the row or has another
 * view type.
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

public class TopGoodsItem$ViewHolder_ViewBinding implements Unbinder {
  private TopGoodsItem.ViewHolder target;

  @UiThread
  public TopGoodsItem$ViewHolder_ViewBinding(TopGoodsItem.ViewHolder target, View source) {
    this.target = target;

    target.mIcons = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'mIcons'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'mPrice'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.goodsOldPrice, "field 'mOldPrice'", TextView.class);
    target.mTagInfo = Utils.findRequiredViewAsType(source, R.id.tagInfo, "field 'mTagInfo'", TextView.class);
    target.mAddAction = Utils.findRequiredViewAsType(source, R.id.addToCartAction, "field 'mAddAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopGoodsItem.ViewHolder target = this.target;
    // Nulling target first makes any later unbind throw, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
    target.mName = null;
    target.mPrice = null;
    target.mOldPrice = null;
    target.mTagInfo = null;
    target.mAddAction = null;
  }
}
