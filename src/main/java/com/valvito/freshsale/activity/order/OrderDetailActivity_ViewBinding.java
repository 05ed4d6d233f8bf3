/*
 * Connects the activity's annotated fields to views in its layout and wires its two click
 * handlers, then undoes both in unbind. The constructor looks up each view by id in source,
 * failing when a view is absent or of the wrong type. It keeps the two clickable views so that
 * unbind can remove their listeners. unbind clears target first, so it can succeed only once and
 * any later call throws IllegalStateException.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;
import com.valvito.freshsale.view.CountdownTextView;
import com.valvito.freshsale.view.ExpandableLinearLayout;

public class OrderDetailActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  /**
   * Set between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach the main action button's listener.
   */
  private View view2131296772;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view2131296777;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base class binds its own fields before this class binds the order screen's fields.
    super(target, source);

    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.order_detail_user_name, "field 'mUserName'", TextView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_user_address, "field 'mDetailAddress'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_list, "field 'mList'", ExpandableLinearLayout.class);
    target.mTotalHeavy = Utils.findRequiredViewAsType(source, R.id.order_detail_total_heavy, "field 'mTotalHeavy'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'mStatus'", TextView.class);
    // This view needs both a field and a click method, so it is looked up once and then cast,
    // instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.order_detail_cancel, "field 'mOperation' and method 'orderAction'");
    target.mOperation = Utils.castView(view, R.id.order_detail_cancel, "field 'mOperation'", TextView.class);
    view2131296772 = view;
    // Taps are forwarded to orderAction through ButterKnife's debouncing listener, which drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderAction();
      }
    });
    // Bound the same way as the action button, forwarding taps to cancelOrderAction.
    view = Utils.findRequiredView(source, R.id.order_detail_operation_cancel, "field 'mCancelOperation' and method 'cancelOrderAction'");
    target.mCancelOperation = Utils.castView(view, R.id.order_detail_operation_cancel, "field 'mCancelOperation'", TextView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrderAction();
      }
    });
    target.mActionLayer = Utils.findRequiredViewAsType(source, R.id.action_layer, "field 'mActionLayer'", RelativeLayout.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'mOrderNo'", TextView.class);
    target.mOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.orderCreateTime, "field 'mOrderCreateTime'", TextView.class);
    target.mOrderPayMethod = Utils.findRequiredViewAsType(source, R.id.orderPayMethod, "field 'mOrderPayMethod'", TextView.class);
    target.mOrderMemo = Utils.findRequiredViewAsType(source, R.id.orderMemo, "field 'mOrderMemo'", TextView.class);
    target.mDeliverMethod = Utils.findRequiredViewAsType(source, R.id.orderDeliverMethod, "field 'mDeliverMethod'", TextView.class);
    target.mDeliverDate = Utils.findRequiredViewAsType(source, R.id.orderDeliverDate, "field 'mDeliverDate'", TextView.class);
    target.mOrderGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.orderTotalAmountValue, "field 'mOrderGoodTotalPrice'", TextView.class);
    target.mFeight = Utils.findRequiredViewAsType(source, R.id.orderFreightValue, "field 'mFeight'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.orderDiscountValue, "field 'mDiscount'", TextView.class);
    target.mJiFen = Utils.findRequiredViewAsType(source, R.id.orderTotalJiFenValue, "field 'mJiFen'", TextView.class);
    target.mOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.orderTotalInfo, "field 'mOrderTotalAmount'", TextView.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.order_waint_to_pay_10_min_count_down, "field 'mCountDownTextView'", CountdownTextView.class);
    target.mZiTiTime = Utils.findRequiredViewAsType(source, R.id.order_detail_ziti_time, "field 'mZiTiTime'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.zitiArrowIcon, "field 'mArrow'", ImageView.class);
    target.mAddrLayer = Utils.findRequiredViewAsType(source, R.id.addLayer, "field 'mAddrLayer'", RelativeLayout.class);
    target.mMemberRightsLayer = Utils.findRequiredViewAsType(source, R.id.memeberRightsLayer, "field 'mMemberRightsLayer'", RelativeLayout.class);
    target.mMemeberReduceAmount = Utils.findRequiredViewAsType(source, R.id.memberDescValue, "field 'mMemeberReduceAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mUserName = null;
    target.mDetailAddress = null;
    target.mList = null;
    target.mTotalHeavy = null;
    target.mStatus = null;
    target.mOperation = null;
    target.mCancelOperation = null;
    target.mActionLayer = null;
    target.mOrderNo = null;
    target.mOrderCreateTime = null;
    target.mOrderPayMethod = null;
    target.mOrderMemo = null;
    target.mDeliverMethod = null;
    target.mDeliverDate = null;
    target.mOrderGoodTotalPrice = null;
    target.mFeight = null;
    target.mDiscount = null;
    target.mJiFen = null;
    target.mOrderTotalAmount = null;
    target.mCountDownTextView = null;
    target.mZiTiTime = null;
    target.mArrow = null;
    target.mAddrLayer = null;
    target.mMemberRightsLayer = null;
    target.mMemeberReduceAmount = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;

    // The base class fields are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
