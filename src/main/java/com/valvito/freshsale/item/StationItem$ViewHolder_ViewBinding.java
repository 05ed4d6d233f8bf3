/*
 * Connects the seven view fields of a StationItem holder: icon, name, time, address, distance,
 * detail link and the outer layout. Each view is looked up by id in the row. unbind nulls all
 * seven fields and can succeed only once.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class StationItem$ViewHolder_ViewBinding implements Unbinder {
  private StationItem.ViewHolder target;

  @UiThread
  public StationItem$ViewHolder_ViewBinding(StationItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_ziti or has the wrong widget type. That
    // includes the row's own root id itemZiti, bound here as a RelativeLayout.
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.ziTiIcon, "field 'mIcons'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.ziTiName, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.ziTiTime, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.zitiAddress, "field 'mAddress'", TextView.class);
    target.mDisatance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDisatance'", TextView.class);
    target.mViewDetail = Utils.findRequiredViewAsType(source, R.id.checkDetail, "field 'mViewDetail'", TextView.class);
    target.mOuter = Utils.findRequiredViewAsType(source, R.id.itemZiti, "field 'mOuter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationItem.ViewHolder target = this.target;
    // A second unbind throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcons = null;
    target.mName = null;
    target.mTime = null;
    target.mAddress = null;
    target.mDisatance = null;
    target.mViewDetail = null;
    target.mOuter = null;
  }
}
