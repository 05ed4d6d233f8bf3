/*
 * Binds SystemMessageActivity's recyclerView by id after the base class binding runs, and in
 * unbind clears it before calling the base unbind. A repeated unbind throws IllegalStateException,
 * and findRequiredViewAsType fails if the id is missing or is not a RecyclerView.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class SystemMessageActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Uses the window's root view, so the search covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.system_message_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
