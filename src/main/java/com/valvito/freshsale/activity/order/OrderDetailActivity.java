/*
 * Shows one order's details. The screen is opened with an order id in its intent, and initView
 * asks the presenter to load that order. The presenter hands the result to showData, which fills
 * the address or pickup-station block, the status text, the goods list, the totals and the action
 * buttons. The loaded order is kept in mDetail so the button handlers can branch on its
 * order_status. Each confirmed action calls the presenter with mOrderId, and onOperationSuccess
 * reloads the order so the screen redraws with the new status.
 */
package com.valvito.freshsale.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IMeOrderDetailContract;
import com.valvito.freshsale.activity.presenter.OrderDetailPresenter;
import com.valvito.freshsale.adapter.ExpandableBean;
import com.valvito.freshsale.adapter.OrderDetailGoodsViewHolder;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResOrderDetailItem;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.Logger;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.StringUtils;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.CountdownTextView;
import com.valvito.freshsale.view.ExpandableLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the activity and as the contract's View, so the presenter made by createPresenter
 * calls back into showData and onOperationSuccess on this instance.
 */
public class OrderDetailActivity extends BaseMvpWithTitleActivity<IMeOrderDetailContract.View, OrderDetailPresenter> implements IMeOrderDetailContract.View {
    @BindView(R.id.order_detail_user_name)
    TextView mUserName;
    @BindView(R.id.order_detail_user_address)
    TextView mDetailAddress;
    @BindView(R.id.order_detail_goods_list)
    ExpandableLinearLayout mList;
    @BindView(R.id.order_detail_total_heavy)
    TextView mTotalHeavy;
    @BindView(R.id.order_detail_status)
    TextView mStatus;
    /**
     * Despite its id, this is the main action button: showData sets its label from the status, and
     * orderAction branches on the status when it is tapped.
     */
    @BindView(R.id.order_detail_cancel)
    TextView mOperation;
    /**
     * A separate cancel button, visible only while order_status is 10.
     */
    @BindView(R.id.order_detail_operation_cancel)
    TextView mCancelOperation;
    /**
     * Hidden whenever the action button's label comes out empty.
     */
    @BindView(R.id.action_layer)
    RelativeLayout mActionLayer;
    @BindView(R.id.orderNo)
    TextView mOrderNo;
    @BindView(R.id.orderCreateTime)
    TextView mOrderCreateTime;
    @BindView(R.id.orderPayMethod)
    TextView mOrderPayMethod;
    @BindView(R.id.orderMemo)
    TextView mOrderMemo;
    @BindView(R.id.orderDeliverMethod)
    TextView mDeliverMethod;
    @BindView(R.id.orderDeliverDate)
    TextView mDeliverDate;
    @BindView(R.id.orderTotalAmountValue)
    TextView mOrderGoodTotalPrice;
    @BindView(R.id.orderFreightValue)
    TextView mFeight;
    @BindView(R.id.orderDiscountValue)
    TextView mDiscount;
    @BindView(R.id.orderTotalJiFenValue)
    TextView mJiFen;
    @BindView(R.id.orderTotalInfo)
    TextView mOrderTotalAmount;
    /**
     * Shown and started only for status 10.
     */
    @BindView(R.id.order_waint_to_pay_10_min_count_down)
    CountdownTextView mCountDownTextView;
    @BindView(R.id.order_detail_ziti_time)
    TextView mZiTiTime;
    @BindView(R.id.zitiArrowIcon)
    ImageView mArrow;
    /**
     * Clickable only for pickup orders, where it opens the station's details.
     */
    @BindView(R.id.addLayer)
    RelativeLayout mAddrLayer;
    /**
     * Shown only when vipReduceAmount is above 0.
     */
    @BindView(R.id.memeberRightsLayer)
    RelativeLayout mMemberRightsLayer;
    @BindView(R.id.memberDescValue)
    TextView mMemeberReduceAmount;

    /**
     * Rebuilt from detail.itemlist on every showData call.
     */
    private List<ExpandableBean<ResOrderDetailItem>> mData;
    /**
     * The last order loaded, null until showData first runs; orderAction, onOperationSuccess,
     * payOrder and commentOrder all read it.
     */
    ResOrderDetail mDetail;

    /**
     * Read from the "orderId" extra and passed to every presenter call, including the reload after
     * a successful action.
     */
    private String mOrderId;

    /**
     * The id travels under the key "orderId", the same key initView reads back.
     */
    public static void startOrderDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Loading starts only when an intent is present.
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("orderId");
            getPresenter().getOrderInfo(mOrderId);
        }

        // INVISIBLE keeps the button's space in the layout while it is hidden; showData makes it
        // visible for status 10.
        mCancelOperation.setVisibility(View.INVISIBLE);
    }

    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Maps each server item to the bean that the goods row holder reads; a null or empty list
     * gives an empty list, so showData counts 0 and adds no rows. For example, an item with amount
     * 3 gets the text "x 3" and a total from PriceUtils.getTotalPrice(3, product_price); the raw
     * item stays in original.
     */
    private List<ExpandableBean<ResOrderDetailItem>> convertData(List<ResOrderDetailItem> origin) {
        List<ExpandableBean<ResOrderDetailItem>> result = new ArrayList<>();
        if (origin == null || origin.size() <= 0) {
            return result;
        }
        for (ResOrderDetailItem item : origin) {
            ExpandableBean<ResOrderDetailItem> bean = new ExpandableBean<>();
            bean.amount = "x " + item.amount;
            bean.imageUrl = item.product_image;
            bean.price = PriceUtils.getPriceStringWithSymbol(item.product_price);
            bean.title = item.product_name;
            bean.unit = item.sku_name;
            bean.original = item;
            bean.totalPrice = PriceUtils.getTotalPrice(item.amount, item.product_price);
            result.add(bean);
        }
        return result;
    }

    @Override
    public void showData(final ResOrderDetail detail) {
        this.mDetail = detail;

        // Computed once so the button label and the status text are derived from the same value.
        final int stationStatus = Utils.getStationStatus(detail);
        mOperation.setText(Utils.getOrderDetailOperationBtnTextByStatus(mDetail.order_status, mDetail.is_comment, stationStatus));
        // An empty label means no action applies to this status, so the whole action bar is
        // removed rather than showing a blank button.
        if (TextUtils.isEmpty(mOperation.getText().toString())) {
            mActionLayer.setVisibility(View.GONE);
        } else {
            mActionLayer.setVisibility(View.VISIBLE);
        }

        // An empty station_contact marks a delivery order, which shows the receiver from
        // detail.address and drops the station-only pieces; a non-empty one switches to the
        // station block. initBottomInfo branches on the same test.
        if (TextUtils.isEmpty(detail.station_contact)) {
            mUserName.setText(detail.address.receiver + " " + detail.address.tel);
            mDetailAddress.setText(detail.address.detail);
            mZiTiTime.setVisibility(View.GONE);
            mArrow.setVisibility(View.GONE);
            // Clearing the listener matters because a reload can turn a pickup display into a
            // delivery display while the old station listener is still attached.
            mAddrLayer.setOnClickListener(null);
        } else {
            mUserName.setText(detail.station.station_name + " " + detail.station.station_tel);
            mDetailAddress.setText(detail.station.station_detail);
            mArrow.setVisibility(View.VISIBLE);
            // Copies only the station's detail, description, image and name into a new ResSelfGet
            // for the pickup detail screen.
            mAddrLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResSelfGet station = new ResSelfGet();
                    station.station_detail = detail.station.station_detail;
                    station.station_desc = detail.station.station_desc;
                    station.station_img = detail.station.station_img;
                    station.station_name = detail.station.station_name;
                    ZiTiDetailActivity.showDetial(OrderDetailActivity.this, station);
                }
            });

            // The pickup time row is visible only for statuses 10, 11, 20 and 21.
            if (detail.order_status == 10 ||
                    detail.order_status == 11 ||
                    detail.order_status == 20 ||
                    detail.order_status == 21) {
                mZiTiTime.setText("可自提时间：" + detail.station_time);
                mZiTiTime.setVisibility(View.VISIBLE);
            } else {
                mZiTiTime.setVisibility(View.GONE);
            }
        }

        // A reduction of 5 shows "-" in front of the symbol-formatted 5; 0 or below hides the row.
        if (detail.vipReduceAmount > 0) {
            mMemeberReduceAmount.setText("-" + PriceUtils.getPriceStringWithSymbol(detail.vipReduceAmount));
            mMemberRightsLayer.setVisibility(View.VISIBLE);
        } else {
            mMemberRightsLayer.setVisibility(View.GONE);
        }

        mStatus.setText(Utils.getOrderStatusDesc(detail.order_status, stationStatus));

        initBottomInfo(detail);

        mData = convertData(detail.itemlist);
        // Only status 10 gets the countdown and the cancel button; the countdown's start value
        // comes from DateUtils, which is given create_time.
        if (mDetail.order_status == 10) {
            mCountDownTextView.setVisibility(View.VISIBLE);
            mCountDownTextView.init("剩余：%s", DateUtils.getTimeDiffNowMins(detail.create_time, 60));
            mCountDownTextView.start(0);
            mCancelOperation.setVisibility(View.VISIBLE);
        } else {
            mCountDownTextView.setVisibility(View.GONE);
            mCancelOperation.setVisibility(View.INVISIBLE);
        }

        // The header counts every item, and the old rows are removed first so that a reload does
        // not add a second copy of the list; each new row is inflated, bound through its own
        // holder and appended.
        int count = mData.size();
        mList.setExpandText("全部共(" + count + ")件商品");
        mList.removeAllViews();
        for (int i = 0; i < count; i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_order_detail_goods, null);
            OrderDetailGoodsViewHolder<ResOrderDetailItem> h = new OrderDetailGoodsViewHolder<>(this, item, mData.get(i));
            h.refreshUI();
            mList.addView(item);
        }

        // The cast requires itemlist to be an ArrayList at runtime, the type getTotalHeavy takes.
        mTotalHeavy.setText(Utils.getTotalHeavy(this, (ArrayList<ResOrderDetailItem>) detail.itemlist));
    }

    @Override
    public void onOperationSuccess() {
        // mDetail still holds the order as it was before the action, so status 11 (the refund
        // request) picks its own message; the reload then brings the new status.
        if (mDetail.order_status == 11) {
            ToastHelper.show("提交申请成功，等待商家处理");
        } else {
            ToastHelper.show("操作成功");
        }
        getPresenter().getOrderInfo(mOrderId);
    }

    @OnClick(R.id.order_detail_operation_cancel)
    public void cancelOrderAction() {
        cancelOrder();
    }

    /**
     * Restyles the button, green for status 10 and grey otherwise, then branches on the same
     * status: 10 pays, 11 requests a refund, 20 confirms receipt, 21 comments while is_comment is
     * 0 and deletes otherwise, 30, 31, 32, 41 and 42 delete, and any other status does nothing. It
     * needs mDetail set by showData.
     */
    @OnClick(R.id.order_detail_cancel)
    public void orderAction() {
        if (mDetail.order_status == 10) {
            mOperation.setBackgroundResource(R.drawable.green_round_border_bg);
            mOperation.setTextColor(getResources().getColor(R.color.green_login));
        } else {
            mOperation.setBackgroundResource(R.drawable.btn_c7_desc_bg);
            mOperation.setTextColor(getResources().getColor(R.color.color_7a));
        }
        switch (mDetail.order_status) {
            case 10:
                payOrder();
                break;
            case 30:
            case 31:
            case 32:
            case 41:
            case 42:
                deleteOrder();
                break;
            case 11:
                applyRefund();
                break;
            case 20:
                confirmReceive();
                break;
            case 21:
                if (mDetail.is_comment == 0) {
                    commentOrder();
                } else {
                    deleteOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The presenter-backed actions first ask for confirmation, and the presenter is called only
     * from the dialog's listener; success comes back through onOperationSuccess.
     */
    private void cancelOrder() {
        DialogUtils.showTwoButtonDialog(this, "确定取消订单吗？", "取消订单", "不取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().cancelOrder(mOrderId);
            }
        }).show();
    }

    private void deleteOrder() {
        DialogUtils.showTwoButtonDialog(this, "确定要删除此订单吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().deleteOrder(mOrderId);
            }
        }).show();
    }

    private void applyRefund() {
        DialogUtils.showTwoButtonDialog(this, "确定申请退款吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().applyRefund(mOrderId);
            }
        }).show();
    }

    private void confirmReceive() {
        DialogUtils.showTwoButtonDialog(this, "确定完成收货吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().confirmReceiveOrder(mOrderId);
            }
        }).show();
    }

    /**
     * Payment bypasses the presenter and hands the order id and total_amount to PayMethodActivity.
     */
    private void payOrder() {
        PayMethodActivity.startPayMethodActivity(this, mOrderId, mDetail.total_amount, false);
    }

    private void commentOrder() {
        // Passes mDetail.id converted to a string, not mOrderId.
        OrderCommentActivity.startOrderCommentActivity(this, mDetail.id + "");
    }

    /**
     * Each row formats a string resource with one value and passes it to
     * StringUtils.getOrderDetailBottomText with the colour "#3F3F3F"; the delivery rows branch on
     * station_contact as showData does.
     */
    private void initBottomInfo(ResOrderDetail detail) {
        Resources res = getResources();
        mOrderNo.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_no), detail.order_no), "#3F3F3F"));
        mOrderCreateTime.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_create_time), detail.create_time), "#3F3F3F"));

        mOrderPayMethod.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_pay_method), Utils.getOrderPayMethod(detail.pay_type)), "#3F3F3F"));

        mOrderMemo.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_memo), detail.order_memo), "#3F3F3F"));

        Logger.i("order", " istation:" + TextUtils.isEmpty(detail.station_contact));
        if (!TextUtils.isEmpty(detail.station_contact)) {
            //自提
            mDeliverMethod.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_deliver_method), "自提"), "#3F3F3F"));
            mDeliverDate.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_ziti_phone), detail.station_contact), "#3F3F3F"));
        } else {
            //配送
            mDeliverMethod.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_deliver_method), TextUtils.isEmpty(detail.delivery.express) ? "" : detail.delivery.express), "#3F3F3F"));
            // A start of 9 and an end of 11 give the date followed by "9:00 - 11:00".
            mDeliverDate.setText(StringUtils.getOrderDetailBottomText(String.format(res.getString(R.string.order_detail_order_deliver_date), detail.delivery.date + " " + detail.delivery.time_start + ":00 - " + detail.delivery.time_end + ":00"), "#3F3F3F"));
        }

        mOrderGoodTotalPrice.setText(PriceUtils.getPriceStringWithSymbol(detail.order_price));
        // The signs are fixed text: freight always gets "+", and coupon and points always get "-",
        // whatever their values.
        mFeight.setText("+" + PriceUtils.getPriceStringWithSymbol(detail.freight));
        mDiscount.setText("-" + PriceUtils.getPriceStringWithSymbol(detail.cost_coupon_value));
        mJiFen.setText("-" + PriceUtils.getPriceStringWithSymbol(detail.use_point));
        mOrderTotalAmount.setText(StringUtils.getOrderDetailBottomText("合计：" + PriceUtils.getPriceStringWithSymbol(detail.total_amount)));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }


}
