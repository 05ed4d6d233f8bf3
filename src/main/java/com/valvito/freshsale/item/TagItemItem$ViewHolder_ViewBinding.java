/*
 * Looks up the icon and tag-name views of a TagItemItem row when a holder is built and assigns
 * them to its fields, then nulls those fields in unbind so the holder stops referring to them; a
 * binding can be cleared only once.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class TagItemItem$ViewHolder_ViewBinding implements Unbinder {
  private TagItemItem.ViewHolder target;

  @UiThread
  public TagItemItem$ViewHolder_ViewBinding(TagItemItem.ViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagItemItem.ViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
