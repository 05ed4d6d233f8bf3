/*
 * Binds the sign screen's views into UserSignActivity's fields and routes clicks on the sign
 * button to clickToSign. unbind reverses this: it clears the fields, detaches the click listener
 * and then lets the base binding release its own views.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class UserSignActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private UserSignActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field has been cleared.
   */
  private View signBtnView;

  @UiThread
  public UserSignActivity_ViewBinding(UserSignActivity target) {
    // The activity's decor view is used as the root to search for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with the quoted field name when the id is missing from the layout
    // or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jifen_list, "field 'recyclerView'", RecyclerView.class);
    target.parentLayer = Utils.findRequiredViewAsType(source, R.id.parentLayer, "field 'parentLayer'", LinearLayout.class);
    target.mJiFenValue = Utils.findRequiredViewAsType(source, R.id.jifenValue, "field 'mJiFenValue'", TextView.class);
    View view;
    // One lookup serves both the mSignBtn field and the click binding, so the listener and the
    // field refer to the same view.
    view = Utils.findRequiredView(source, R.id.sign_btnAct, "field 'mSignBtn' and method 'clickToSign'");
    target.mSignBtn = Utils.castView(view, R.id.sign_btnAct, "field 'mSignBtn'", TextView.class);
    signBtnView = view;
    // The debouncing listener drops rapid repeated taps before they reach clickToSign.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSign(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSignActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayer = null;
    target.mJiFenValue = null;
    target.mSignBtn = null;

    // Detaching the listener drops its reference to the activity after unbinding.
    signBtnView.setOnClickListener(null);
    signBtnView = null;

    super.unbind();
  }
}
