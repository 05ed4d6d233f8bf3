/*
 * Connects a SystemMessageItem holder's time and content fields to their row views by id. The
 * constructor fills both fields; unbind nulls them and throws on a second call.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class SystemMessageItem$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessageItem.ViewHolder target;

  @UiThread
  public SystemMessageItem$ViewHolder_ViewBinding(SystemMessageItem.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_system_message_time or item_system_message_content is absent or is not a
    // TextView.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_system_message_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_system_message_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageItem.ViewHolder target = this.target;
    // Fails fast when the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mContent = null;
  }
}
