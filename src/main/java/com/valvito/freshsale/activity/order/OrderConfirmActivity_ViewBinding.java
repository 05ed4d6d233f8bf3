/*
 * Connects the order confirmation screen's views to OrderConfirmActivity, storing views on the
 * activity's fields and routing taps to its handlers. The constructor binds the parent first, then
 * looks up each view by id. For each clickable view it attaches a listener that drops rapid repeat
 * taps and calls the matching activity method. Each view with a listener is also kept in a private
 * field here, so that unbind can detach the listener after nulling the activity's fields and
 * before handing over to the parent. Three views share the VIP purchase handler, and two share the
 * delivery-time dialog handler.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;
import com.valvito.freshsale.view.ExpandableLinearLayout;

public class OrderConfirmActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private OrderConfirmActivity target;

  /**
   * These are held only so unbind can remove their listeners; confirmOrderView, addressLayerView,
   * vipSpecialDescView, arrowView and sendTimeView have no matching field on the activity.
   */
  private View deliverTimeView;
  private View vipValueView;
  private View confirmOrderView;
  private View addressLayerView;
  private View vipSpecialDescView;
  private View arrowView;
  private View sendTimeView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.order_detail_user_name, "field 'mUserName'", TextView.class);
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_user_address, "field 'mDetailAddress'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_list, "field 'mList'", ExpandableLinearLayout.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.confirm_order_memo_value, "field 'mMemo'", EditText.class);
    View view;
    // This view is both a field and a click target. It is found once without a type, then cast, so
    // the same reference can also get the listener. A missing id or wrong type throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.confirm_order_deliver_time_value, "field 'mDeliverTime' and method 'clickShowDeliverDialog'");
    target.mDeliverTime = Utils.castView(view, R.id.confirm_order_deliver_time_value, "field 'mDeliverTime'", TextView.class);
    deliverTimeView = view;
    // The debouncing listener ignores a tap that comes too soon after an earlier one, which keeps
    // a quick double tap from opening the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler receives either this value view or
        // the send-time row bound at the end of the constructor.
        target.clickShowDeliverDialog(p0);
      }
    });
    target.mDeliverCost = Utils.findRequiredViewAsType(source, R.id.confirm_order_send_cost_value, "field 'mDeliverCost'", TextView.class);
    target.mCouponValue = Utils.findRequiredViewAsType(source, R.id.confirm_order_coupon_value, "field 'mCouponValue'", TextView.class);
    target.mUserPointValue = Utils.findRequiredViewAsType(source, R.id.order_confirm_jifen_value, "field 'mUserPointValue'", TextView.class);
    target.mIsUseUserPoint = Utils.findRequiredViewAsType(source, R.id.confirm_order_use_coupon, "field 'mIsUseUserPoint'", CheckBox.class);
    target.mTotoalInfo = Utils.findRequiredViewAsType(source, R.id.confirm_order_total_info, "field 'mTotoalInfo'", TextView.class);
    target.mCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.cartTotalPrice, "field 'mCartTotalPrice'", TextView.class);
    target.mAccountTotalPrice = Utils.findRequiredViewAsType(source, R.id.huiyuanPrice, "field 'mAccountTotalPrice'", TextView.class);
    target.mJiFenHelp = Utils.findRequiredViewAsType(source, R.id.jifenHelpInfo, "field 'mJiFenHelp'", ImageView.class);
    target.mTotalHeavy = Utils.findRequiredViewAsType(source, R.id.order_detail_total_heavy, "field 'mTotalHeavy'", TextView.class);
    target.mPeiSong = Utils.findRequiredViewAsType(source, R.id.peiSong, "field 'mPeiSong'", RadioButton.class);
    target.mZiti = Utils.findRequiredViewAsType(source, R.id.ziti, "field 'mZiti'", RadioButton.class);
    target.mZiTiLayer = Utils.findRequiredViewAsType(source, R.id.zitiLayer, "field 'mZiTiLayer'", RelativeLayout.class);
    target.mZiTiTime = Utils.findRequiredViewAsType(source, R.id.zitiTime_value, "field 'mZiTiTime'", TextView.class);
    target.mZitiTel = Utils.findRequiredViewAsType(source, R.id.zitiTelDesc_value, "field 'mZitiTel'", EditText.class);
    // Tapping the VIP value opens the same handler as the description and arrow views bound
    // further down.
    view = Utils.findRequiredView(source, R.id.vipSepcialValue, "field 'mVipValue' and method 'onClickToVipBuyPage'");
    target.mVipValue = Utils.castView(view, R.id.vipSepcialValue, "field 'mVipValue'", TextView.class);
    vipValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToVipBuyPage();
      }
    });
    target.mDiliverTimeLayer = Utils.findRequiredViewAsType(source, R.id.deliverTimeLayer, "field 'mDiliverTimeLayer'", RelativeLayout.class);
    // The confirm button is never stored on the activity; only its listener matters, so it is
    // found without a type check.
    view = Utils.findRequiredView(source, R.id.confirm_order_action, "method 'confirmOrder'");
    confirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayer, "method 'onClickAddressLayer'");
    addressLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddressLayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.vipSpecialDesc, "method 'onClickToVipBuyPage'");
    vipSpecialDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToVipBuyPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "method 'onClickToVipBuyPage'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToVipBuyPage();
      }
    });
    // This is the second way into the delivery-time dialog, next to the value view bound earlier;
    // only its listener is kept.
    view = Utils.findRequiredView(source, R.id.confirm_order_send_time, "method 'clickShowDeliverDialog'");
    sendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowDeliverDialog(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mDetailAddress = null;
    target.mList = null;
    target.mMemo = null;
    target.mDeliverTime = null;
    target.mDeliverCost = null;
    target.mCouponValue = null;
    target.mUserPointValue = null;
    target.mIsUseUserPoint = null;
    target.mTotoalInfo = null;
    target.mCartTotalPrice = null;
    target.mAccountTotalPrice = null;
    target.mJiFenHelp = null;
    target.mTotalHeavy = null;
    target.mPeiSong = null;
    target.mZiti = null;
    target.mZiTiLayer = null;
    target.mZiTiTime = null;
    target.mZitiTel = null;
    target.mVipValue = null;
    target.mDiliverTimeLayer = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity; each view field is then nulled.
    deliverTimeView.setOnClickListener(null);
    deliverTimeView = null;
    vipValueView.setOnClickListener(null);
    vipValueView = null;
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;
    addressLayerView.setOnClickListener(null);
    addressLayerView = null;
    vipSpecialDescView.setOnClickListener(null);
    vipSpecialDescView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    sendTimeView.setOnClickListener(null);
    sendTimeView = null;

    // The parent is unbound last, mirroring the constructor, where it binds first.
    super.unbind();
  }
}
