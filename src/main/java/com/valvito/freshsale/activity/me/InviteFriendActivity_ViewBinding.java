/*
 * Binds InviteFriendActivity's qr image and two click handlers. A tap on the QR image calls
 * clickShowLargePic with the tapped view, and a tap on the share text calls shareQRToFriend. Each
 * clickable view is kept in a field so that unbind can detach its listener.
 */
package com.valvito.freshsale.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class InviteFriendActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private InviteFriendActivity target;

  private View view2131296569;

  private View view2131296570;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The QR view is looked up once and serves both as the qr field and as a click source;
    // castView fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.invite_qr_image_view, "field 'qr' and method 'clickShowLargePic'");
    target.qr = Utils.castView(view, R.id.invite_qr_image_view, "field 'qr'", ImageView.class);
    view2131296569 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs clickShowLargePic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowLargePic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_share_text_view, "method 'shareQRToFriend'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQRToFriend();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the released activity.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;

    super.unbind();
  }
}
