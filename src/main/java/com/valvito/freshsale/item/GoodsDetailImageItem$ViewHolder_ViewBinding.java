/*
 * Fills GoodsDetailImageItem.ViewHolder's single image field from the row view and clears it again
 * on unbind, which throws if called a second time.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class GoodsDetailImageItem$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailImageItem.ViewHolder target;

  @UiThread
  public GoodsDetailImageItem$ViewHolder_ViewBinding(GoodsDetailImageItem.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not an ImageView.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.iv_adapter_good_detail_img, "field 'mIcons'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailImageItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
  }
}
