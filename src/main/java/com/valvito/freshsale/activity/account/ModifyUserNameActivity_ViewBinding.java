package com.valvito.freshsale.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

/**
 * ButterKnife binding for ModifyUserNameActivity, layered on the base title activity binding. The
 * base constructor binds the inherited views first, then this class binds the name field. unbind
 * clears its own field before delegating to the base.
 */
public class ModifyUserNameActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private ModifyUserNameActivity target;

  @UiThread
  public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
    // For an activity the whole window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.modifyUserNameEdit, "field 'mUserName'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyUserNameActivity target = this.target;
    // Guards against double unbind; the base class keeps its own target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;

    // Called last so the base's views are cleared only after this subclass's.
    super.unbind();
  }
}
