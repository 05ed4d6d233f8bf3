/*
 * Binds four views of the activity's layout to its fields and clears them again. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument one looks each id up
 * under that root. A view that is missing or of the wrong type fails the binding straight away.
 * unbind may run only once: a second call throws because target is already null, and it nulls this
 * class's fields before the base class clears its own.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity_ViewBinding;
import com.valvito.freshsale.view.XCRoundRectImageView;

public class ZiTiDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZiTiDetailActivity target;

  @UiThread
  public ZiTiDetailActivity_ViewBinding(ZiTiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiTiDetailActivity_ViewBinding(ZiTiDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.zitiIcon, "field 'mIcon'", XCRoundRectImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.stationName, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.stationTime, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.stationAddress, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ZiTiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mAddress = null;

    super.unbind();
  }
}
