/*
 * Binds the rounded group banner and the nested product list of a TopGroupItem row to its holder's
 * fields, and clears both on unbind. Unbind may run only once; after that the target is gone and
 * another call throws.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.view.XCRoundRectImageView;

public class TopGroupItem$ViewHolder_ViewBinding implements Unbinder {
  private TopGroupItem.ViewHolder target;

  @UiThread
  public TopGroupItem$ViewHolder_ViewBinding(TopGroupItem.ViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mImage'", XCRoundRectImageView.class);
    // mList is the RecyclerView that render fills with one TopGoodsItem per product.
    target.mList = Utils.findRequiredViewAsType(source, R.id.topGroupGoodsList, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopGroupItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mList = null;
  }
}
