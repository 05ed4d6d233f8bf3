/*
 * Binds UserPointActivity's recyclerView to the jifen_list view after the base class binding, and
 * in unbind clears it before calling the base unbind. The one-argument constructor searches the
 * activity's decor view, and unbinding twice throws IllegalStateException.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class UserPointActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private UserPointActivity target;

  @UiThread
  public UserPointActivity_ViewBinding(UserPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPointActivity_ViewBinding(UserPointActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jifen_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a second call.
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
