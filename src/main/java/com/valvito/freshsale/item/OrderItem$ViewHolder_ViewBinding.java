/*
 * Connects OrderItem.ViewHolder to the order row. The constructor looks up eleven views by id and
 * expected class and stores each one on the holder: the icons, the texts, the single-goods layout,
 * the goods list and the two action buttons. unbind clears its own target reference first and then
 * nulls all eleven fields, so the holder keeps no views once it is unbound.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class OrderItem$ViewHolder_ViewBinding implements Unbinder {
  private OrderItem.ViewHolder target;

  @UiThread
  public OrderItem$ViewHolder_ViewBinding(OrderItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated row or the view there has a
    // different class. The quoted field name is included in that error message.
    target.mCompleteICon = Utils.findRequiredViewAsType(source, R.id.item_order_complete_icon, "field 'mCompleteICon'", ImageView.class);
    target.mDeleteICon = Utils.findRequiredViewAsType(source, R.id.item_order_status_when_have_delete_icon, "field 'mDeleteICon'", ImageView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'mOrderNo'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_order_status, "field 'mOrderStatus'", TextView.class);
    // This RecyclerView is filled by OrderItem.render with a fresh adapter on each bind.
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.item_order_goods_image_list, "field 'mGoodsList'", RecyclerView.class);
    target.mOneGoodsLayer = Utils.findRequiredViewAsType(source, R.id.item_order_one_goods_layer, "field 'mOneGoodsLayer'", LinearLayout.class);
    target.mOneGoodsImage = Utils.findRequiredViewAsType(source, R.id.item_order_goods_icon_image, "field 'mOneGoodsImage'", ImageView.class);
    target.mOneGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_order_goods_title, "field 'mOneGoodsTitle'", TextView.class);
    target.mOrderInfoTotal = Utils.findRequiredViewAsType(source, R.id.item_order_info, "field 'mOrderInfoTotal'", TextView.class);
    target.mOrderOperation = Utils.findRequiredViewAsType(source, R.id.item_order_delete_action, "field 'mOrderOperation'", TextView.class);
    target.mOrderOtherOperation = Utils.findRequiredViewAsType(source, R.id.item_order_other_action, "field 'mOrderOtherOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItem.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompleteICon = null;
    target.mDeleteICon = null;
    target.mOrderNo = null;
    target.mOrderStatus = null;
    target.mGoodsList = null;
    target.mOneGoodsLayer = null;
    target.mOneGoodsImage = null;
    target.mOneGoodsTitle = null;
    target.mOrderInfoTotal = null;
    target.mOrderOperation = null;
    target.mOrderOtherOperation = null;
  }
}
