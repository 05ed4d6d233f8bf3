/*
 * Wires a GoodsCommentItem.ViewHolder to its row view and later releases it, as ButterKnife's
 * Unbinder. The constructor looks up each annotated view in the source view by id and stores it in
 * the holder's matching field. unbind clears those fields and the stored target, so it can succeed
 * only once per binding.
 */
package com.valvito.freshsale.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;

public class GoodsCommentItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and a null value is how a second
   * unbind is detected.
   */
  private GoodsCommentItem.ViewHolder target;

  @UiThread
  public GoodsCommentItem$ViewHolder_ViewBinding(GoodsCommentItem.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, throws an exception whose
    // message includes the quoted field name.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mCommentInfo = Utils.findRequiredViewAsType(source, R.id.commentsInfo, "field 'mCommentInfo'", TextView.class);
    target.mImages = Utils.findRequiredViewAsType(source, R.id.commentImages, "field 'mImages'", RecyclerView.class);
    target.mFav1 = Utils.findRequiredViewAsType(source, R.id.order_comment_first_evaluate, "field 'mFav1'", CheckBox.class);
    target.mFav2 = Utils.findRequiredViewAsType(source, R.id.order_comment_second_evaluate, "field 'mFav2'", CheckBox.class);
    target.mFav3 = Utils.findRequiredViewAsType(source, R.id.order_comment_third_evaluate, "field 'mFav3'", CheckBox.class);
    target.mFav4 = Utils.findRequiredViewAsType(source, R.id.order_comment_forth_evaluate, "field 'mFav4'", CheckBox.class);
    target.mFav5 = Utils.findRequiredViewAsType(source, R.id.order_comment_fifth_evaluate, "field 'mFav5'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentItem.ViewHolder target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mCreateTime = null;
    target.mCommentInfo = null;
    target.mImages = null;
    target.mFav1 = null;
    target.mFav2 = null;
    target.mFav3 = null;
    target.mFav4 = null;
    target.mFav5 = null;
  }
}
