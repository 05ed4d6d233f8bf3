/*
 * Binds the order comment screen's views to fields of OrderCommentActivity and clears them again.
 * The constructor lets the parent binding run first, then looks up each view by id in the given
 * root and stores it on the activity. unbind reverses this, nulling the same fields before handing
 * over to the parent. A binding can be unbound only once.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class OrderCommentActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // a different type, so a layout change shows up here rather than later.
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.order_comment_goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mFav1 = Utils.findRequiredViewAsType(source, R.id.order_comment_first_evaluate, "field 'mFav1'", CheckBox.class);
    target.mFav2 = Utils.findRequiredViewAsType(source, R.id.order_comment_second_evaluate, "field 'mFav2'", CheckBox.class);
    target.mFav3 = Utils.findRequiredViewAsType(source, R.id.order_comment_third_evaluate, "field 'mFav3'", CheckBox.class);
    target.mFav4 = Utils.findRequiredViewAsType(source, R.id.order_comment_forth_evaluate, "field 'mFav4'", CheckBox.class);
    target.mFav5 = Utils.findRequiredViewAsType(source, R.id.order_comment_fifth_evaluate, "field 'mFav5'", CheckBox.class);
    target.mIsAnon = Utils.findRequiredViewAsType(source, R.id.order_comment_anonymous, "field 'mIsAnon'", CheckBox.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.order_comment_edit_text, "field 'mContent'", EditText.class);
    target.mImageList = Utils.findRequiredViewAsType(source, R.id.order_comment_upload_image_list, "field 'mImageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second call throws, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsIcon = null;
    target.mFav1 = null;
    target.mFav2 = null;
    target.mFav3 = null;
    target.mFav4 = null;
    target.mFav5 = null;
    target.mIsAnon = null;
    target.mContent = null;
    target.mImageList = null;

    // The parent is unbound last, mirroring the constructor, where it is bound first.
    super.unbind();
  }
}
