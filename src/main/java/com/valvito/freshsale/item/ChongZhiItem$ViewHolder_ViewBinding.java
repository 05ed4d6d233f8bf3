/*
 * Binds the title, amount and time TextViews of a wallet-balance row's holder from the source
 * view, and nulls all three on unbind. The target reference is cleared before the fields, so a
 * second unbind finds it null and throws IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class ChongZhiItem$ViewHolder_ViewBinding implements Unbinder {
  private ChongZhiItem.ViewHolder target;

  @UiThread
  public ChongZhiItem$ViewHolder_ViewBinding(ChongZhiItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_wallet_balance or the view is not a
    // TextView.
    target.mLeftInfo = Utils.findRequiredViewAsType(source, R.id.item_wallet_balance_title, "field 'mLeftInfo'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_wallet_balance_value, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_wallet_balance_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftInfo = null;
    target.mContent = null;
    target.mTime = null;
  }
}
