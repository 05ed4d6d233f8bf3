/*
 * Connects the seven view fields of a SearchGoodsResultItem holder: icon, name, price, unit,
 * add-to-cart button, promotion text and original price. Each field is looked up by id in the row
 * view and checked against its expected widget type. unbind releases all seven fields and can
 * succeed only once.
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

public class SearchGoodsResultItem$ViewHolder_ViewBinding implements Unbinder {
  private SearchGoodsResultItem.ViewHolder target;

  @UiThread
  public SearchGoodsResultItem$ViewHolder_ViewBinding(SearchGoodsResultItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws as soon as the id is missing or the view has a different widget type, so
    // the layout must contain all seven ids.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'mIcons'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'mPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.goodsUnit, "field 'mUnit'", TextView.class);
    target.mAddAction = Utils.findRequiredViewAsType(source, R.id.addToCartAction, "field 'mAddAction'", ImageView.class);
    target.mPromotionDes = Utils.findRequiredViewAsType(source, R.id.promotionDesc, "field 'mPromotionDes'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'mOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultItem.ViewHolder target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
    target.mName = null;
    target.mPrice = null;
    target.mUnit = null;
    target.mAddAction = null;
    target.mPromotionDes = null;
    target.mOriginalPrice = null;
  }
}
