/*
 * Attaches FeedbackActivity's two EditText fields, mContent and mMobile, to their layout ids under
 * a root view, and sets both back to null on unbind.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not an EditText; the quoted
    // text names the field in that error.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'mContent'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.feedback_phone_edit_text, "field 'mMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbinding twice fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mMobile = null;

    super.unbind();
  }
}
