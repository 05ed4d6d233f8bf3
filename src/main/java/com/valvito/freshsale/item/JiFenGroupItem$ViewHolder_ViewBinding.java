/*
 * Connects a JiFenGroupItem.ViewHolder to its row by finding the two rounded image views by id and
 * storing them on the holder. unbind nulls both views, and a second call to unbind throws.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.view.XCRoundRectImageView;

public class JiFenGroupItem$ViewHolder_ViewBinding implements Unbinder {
  private JiFenGroupItem.ViewHolder target;

  @UiThread
  public JiFenGroupItem$ViewHolder_ViewBinding(JiFenGroupItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view found is not an
    // XCRoundRectImageView.
    target.mFirstImage = Utils.findRequiredViewAsType(source, R.id.firstGroupImage, "field 'mFirstImage'", XCRoundRectImageView.class);
    target.mSecondImage = Utils.findRequiredViewAsType(source, R.id.secondGroupImage, "field 'mSecondImage'", XCRoundRectImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenGroupItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstImage = null;
    target.mSecondImage = null;
  }
}
