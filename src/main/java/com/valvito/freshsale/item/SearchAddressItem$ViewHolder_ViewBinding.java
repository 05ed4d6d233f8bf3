/*
 * Connects a SearchAddressItem holder's single text field to the row view with id
 * itemSearchAddress, and clears that link on unbind. The constructor fills the field; unbind nulls
 * it and can succeed only once.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class SearchAddressItem$ViewHolder_ViewBinding implements Unbinder {
  private SearchAddressItem.ViewHolder target;

  @UiThread
  public SearchAddressItem$ViewHolder_ViewBinding(SearchAddressItem.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is not a
    // TextView, so a layout change shows up at bind time and not later as a null field.
    target.mAddressInfo = Utils.findRequiredViewAsType(source, R.id.itemSearchAddress, "field 'mAddressInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressItem.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressInfo = null;
  }
}
