/*
 * Connects an OrderCommentImageItem.ViewHolder to its row. It binds the uploaded image view and
 * the delete view by id, and unbind nulls both after clearing its own target reference.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class OrderCommentImageItem$ViewHolder_ViewBinding implements Unbinder {
  private OrderCommentImageItem.ViewHolder target;

  @UiThread
  public OrderCommentImageItem$ViewHolder_ViewBinding(OrderCommentImageItem.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not an ImageView.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.item_upload_image, "field 'mIcons'", ImageView.class);
    target.mDeleteaction = Utils.findRequiredViewAsType(source, R.id.item_upload_delete, "field 'mDeleteaction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentImageItem.ViewHolder target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
    target.mDeleteaction = null;
  }
}
