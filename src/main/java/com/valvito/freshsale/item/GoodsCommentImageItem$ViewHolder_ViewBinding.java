/*
 * Binds the single ImageView of a GoodsCommentImageItem row into the holder's mIcons field by id,
 * throwing if the view is absent or is not an ImageView. unbind releases the holder and that
 * field, and a repeated call throws IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class GoodsCommentImageItem$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentImageItem.ViewHolder target;

  @UiThread
  public GoodsCommentImageItem$ViewHolder_ViewBinding(GoodsCommentImageItem.ViewHolder target,
      View source) {
    this.target = target;

    target.mIcons = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mIcons'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentImageItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
  }
}
