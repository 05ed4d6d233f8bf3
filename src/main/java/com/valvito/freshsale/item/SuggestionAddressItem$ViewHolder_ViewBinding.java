/*
 * Connects a SuggestionAddressItem holder's title and address fields to the row views with ids
 * name and address. unbind nulls both fields and throws if called a second time.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class SuggestionAddressItem$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionAddressItem.ViewHolder target;

  @UiThread
  public SuggestionAddressItem$ViewHolder_ViewBinding(SuggestionAddressItem.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionAddressItem.ViewHolder target = this.target;
    // A repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAddress = null;
  }
}
