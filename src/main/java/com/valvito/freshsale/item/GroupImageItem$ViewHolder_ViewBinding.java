/*
 * Connects a GroupImageItem.ViewHolder to its inflated row. The constructor finds the image view
 * by id and stores it on the holder, and unbind nulls that reference again.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class GroupImageItem$ViewHolder_ViewBinding implements Unbinder {
  private GroupImageItem.ViewHolder target;

  @UiThread
  public GroupImageItem$ViewHolder_ViewBinding(GroupImageItem.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not an ImageView; the quoted field name
    // goes into that error message.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.groupImage, "field 'mIcons'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupImageItem.ViewHolder target = this.target;
    // Only one unbind is allowed, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
  }
}
