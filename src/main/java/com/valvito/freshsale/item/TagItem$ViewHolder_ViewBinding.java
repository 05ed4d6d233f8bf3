/*
 * Connects a TagItem holder's nested RecyclerView field to the view with id itemTagList, and
 * releases it on unbind. A second unbind call throws.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class TagItem$ViewHolder_ViewBinding implements Unbinder {
  private TagItem.ViewHolder target;

  @UiThread
  public TagItem$ViewHolder_ViewBinding(TagItem.ViewHolder target, View source) {
    this.target = target;

    // Throws if itemTagList is missing or is not a RecyclerView. The same id is the item's type id
    // in TagItem.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.itemTagList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
