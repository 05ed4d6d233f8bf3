/*
 * Binds the five views of an address row's holder by looking up each layout id in the source view,
 * and nulls them again on unbind. The constructor must run first. unbind can then succeed only
 * once, because it clears the target reference before the fields, so a second call finds it null
 * and throws IllegalStateException.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class AddressiItem$ViewHolder_ViewBinding implements Unbinder {
  private AddressiItem.ViewHolder target;

  @UiThread
  public AddressiItem$ViewHolder_ViewBinding(AddressiItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another widget type, so
    // item_address_manage must hold all five ids with exactly these types.
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.item_address_username, "field 'mUserInfo'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_address_info, "field 'mAddress'", TextView.class);
    target.mIsSetDefault = Utils.findRequiredViewAsType(source, R.id.item_address_manage_checkbox, "field 'mIsSetDefault'", CheckBox.class);
    target.mEidtAction = Utils.findRequiredViewAsType(source, R.id.item_address_manage_edit, "field 'mEidtAction'", TextView.class);
    target.mDeleteAction = Utils.findRequiredViewAsType(source, R.id.item_address_manage_delete, "field 'mDeleteAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressiItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfo = null;
    target.mAddress = null;
    target.mIsSetDefault = null;
    target.mEidtAction = null;
    target.mDeleteAction = null;
  }
}
