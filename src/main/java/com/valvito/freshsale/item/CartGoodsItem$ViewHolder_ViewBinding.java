/*
 * Looks up the twelve views of a cart row's holder in the source view and stores them in its
 * fields: image, name, price, unit, the add, minus and remove buttons, quantity, promotion text,
 * original price, VIP price and the selection checkbox. unbind nulls every field. The target is
 * cleared before the fields, so a second call throws IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class CartGoodsItem$ViewHolder_ViewBinding implements Unbinder {
  private CartGoodsItem.ViewHolder target;

  @UiThread
  public CartGoodsItem$ViewHolder_ViewBinding(CartGoodsItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view there has a different
    // type, so the layout and these types must change together.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.mCartGoodsIcon, "field 'mIcons'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'mPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.goodsUnit, "field 'mUnit'", TextView.class);
    // The add, minus and remove actions are ImageViews; like the checkbox, their holder fields are
    // public.
    target.mAddAction = Utils.findRequiredViewAsType(source, R.id.addToCartAction, "field 'mAddAction'", ImageView.class);
    target.mMinusAction = Utils.findRequiredViewAsType(source, R.id.minusFromCartAction, "field 'mMinusAction'", ImageView.class);
    target.mRemoveFromCart = Utils.findRequiredViewAsType(source, R.id.removeFromCartAction, "field 'mRemoveFromCart'", ImageView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'mGoodsNum'", TextView.class);
    target.mPromotionDes = Utils.findRequiredViewAsType(source, R.id.promotionDesc, "field 'mPromotionDes'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'mOriginalPrice'", TextView.class);
    target.mVipPrice = Utils.findRequiredViewAsType(source, R.id.goodsVipPrice, "field 'mVipPrice'", TextView.class);
    // The layout id is mIsSelect, but it is stored in the field mSelected.
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.mIsSelect, "field 'mSelected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
    target.mName = null;
    target.mPrice = null;
    target.mUnit = null;
    target.mAddAction = null;
    target.mMinusAction = null;
    target.mRemoveFromCart = null;
    target.mGoodsNum = null;
    target.mPromotionDes = null;
    target.mOriginalPrice = null;
    target.mVipPrice = null;
    target.mSelected = null;
  }
}
