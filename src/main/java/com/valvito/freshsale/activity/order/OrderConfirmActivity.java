/*
 * Runs the order confirmation screen. It takes the cart lines passed in the launching intent and
 * builds two bracketed item lists from them, one for the coupon lookup and one for the confirm and
 * submit calls. It asks the presenter for the default address, user info and coupons. Each
 * onResume refreshes the token and re-runs the server confirmation, and onConfirmSuccess then
 * repaints prices, delivery slots and the VIP banner. The field isStation holds the delivery mode
 * (0 delivery, 1 pickup); the radio buttons and the station picker set it, and it decides which
 * fields the confirm and submit calls send.
 */
package com.valvito.freshsale.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IConfirmOrderContract;
import com.valvito.freshsale.activity.me.AccountPageActivity;
import com.valvito.freshsale.activity.me.AddressManageActivity;
import com.valvito.freshsale.activity.presenter.OrderConfirmPresenter;
import com.valvito.freshsale.adapter.ExpandableAdatper;
import com.valvito.freshsale.adapter.ExpandableBean;
import com.valvito.freshsale.adapter.OrderDetailGoodsViewHolder;
import com.valvito.freshsale.dialog.DeliveryTimeSelectDialog;
import com.valvito.freshsale.dialog.PayDialog;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResAddress;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.http.response.ResOrderConfirm;
import com.valvito.freshsale.http.response.ResOrderDetail;
import com.valvito.freshsale.http.response.ResSelfGet;
import com.valvito.freshsale.http.response.ResUserCoupon;
import com.valvito.freshsale.upload.Md5Utils;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.ExpandableLinearLayout;
import com.valvito.freshsale.view.PayPassView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderConfirmActivity extends BaseMvpWithTitleActivity<IConfirmOrderContract.View, OrderConfirmPresenter>
        implements IConfirmOrderContract.View {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell an
     * address, coupon or pickup station result apart.
     */
    private static final int GET_ADDRESS = 1;
    private static final int GET_COUPON = 2;
    private static final int GET_STATION = 3;

    @Override public int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override public String getTitleName() {
        return "确认订单";
    }

    /*商品清单*/
    @BindView(R.id.order_detail_goods_list) ExpandableLinearLayout mList;
    /*商品总件数和总重量*/
    @BindView(R.id.order_detail_total_heavy) TextView mTotalHeavy;
    /*配送用户地址*/
    @BindView(R.id.order_detail_user_address) TextView mDetailAddress;
    /*配送用户名称 手机号*/
    @BindView(R.id.order_detail_user_name) TextView mUserName;
    /*配送时间的value*/
    @BindView(R.id.confirm_order_deliver_time_value) TextView mDeliverTime;
    /*配送费*/
    @BindView(R.id.confirm_order_send_cost_value) TextView mDeliverCost;
    /*优惠券value*/
    @BindView(R.id.confirm_order_coupon_value) TextView mCouponValue;
    /*订单备注*/
    @BindView(R.id.confirm_order_memo_value) EditText mMemo;
    /*keyong jifen*/
    @BindView(R.id.order_confirm_jifen_value) TextView mUserPointValue;
    /*是否使用积分抵扣*/
    @BindView(R.id.confirm_order_use_coupon) CheckBox mIsUseUserPoint;
    //商品总金额
    @BindView(R.id.cartTotalPrice) TextView mCartTotalPrice;
    //会员优惠总额
    @BindView(R.id.huiyuanPrice) TextView mAccountTotalPrice;
    //共几件 重量  实付款
    @BindView(R.id.confirm_order_total_info) TextView mTotoalInfo;
    //封装的配送时间选择layer
    @BindView(R.id.deliverTimeLayer) RelativeLayout mDiliverTimeLayer;
    //封装的自提时间选择layer
    @BindView(R.id.zitiLayer) RelativeLayout mZiTiLayer;
    //自提时间
    @BindView(R.id.zitiTime_value) TextView mZiTiTime;
    @BindView(R.id.ziti) RadioButton mZiti;
    @BindView(R.id.vipSepcialValue) TextView mVipValue;
    @BindView(R.id.peiSong) RadioButton mPeiSong;
    @BindView(R.id.zitiTelDesc_value) EditText mZitiTel; //提货人电话

    @OnClick ({
            R.id.confirm_order_deliver_time_value, R.id.confirm_order_send_time
    }) public void clickShowDeliverDialog(View v) {
        Utils.hideInput(this, v); //隐藏软键盘
        if (mDeliveryTime != null && mDeliveryTime.size() > 0) {
            DeliveryTimeSelectDialog fragment = new DeliveryTimeSelectDialog();
            Bundle arg = new Bundle();
            arg.putSerializable("data", this.mDeliveryTime);
            fragment.setArguments(arg);
            fragment.show(getSupportFragmentManager(), "deliveryTime");
        } else {
            ToastHelper.show("没有取到配送时间, 请再偿试一次");
        }
    }

    /**
     * On every touch down, passes the focused view to Utils.hideInput before normal dispatch, so a
     * tap outside the memo or phone field can close the keyboard.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            Utils.hideInput(ev, v, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    private ArrayList<ResCart> mCartGoods;
    //商品清单数据
    private List<ExpandableBean<ResCart>> mData;
    private List<ExpandableBean<ResOrderConfirm.OrderProduct>> mOrderData;
    private RxBus mRxBus;

    /**
     * Holds the bus subscription; onDestroy clears and disposes it so the subscriber no longer
     * writes to views after the activity is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        compositeDisposable.dispose();
    }

    private void subscribeDeliveryTimeEvent() {
        // Results are observed on the main thread because the subscriber writes to mDeliverTime.
        // The stored date is the one confirmOrder requires in delivery mode, and the stored slot
        // supplies timeStart and timeEnd to submitOrder. Example: a slot of 9 to 12 is shown as
        // the dashed date followed by "9 点 - 12 点".
        Disposable disposable = mRxBus.subscribe(Event.DeliveryTimeEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Event.DeliveryTimeEvent>() {
                    @Override public void accept(Event.DeliveryTimeEvent deliveryTimeEvent) throws Exception {
                        mDeliveryDate = deliveryTimeEvent.date;
                        mSelectedDeliveryTime = deliveryTimeEvent.deliver;
                        mDeliverTime.setText(
                                DateUtils.formatDashDate(mDeliveryDate) + " " + mSelectedDeliveryTime.timeStart + " 点 - " +
                                        mSelectedDeliveryTime.timeEnd + " 点");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override public void initView() {
        // Order matters here: mRxBus must be set before subscribeDeliveryTimeEvent, and couponJson
        // must be built before getOrderCoupon reads it. With no carts in the intent, couponJson
        // stays null and is passed on as null.
        mRxBus = MyApplication.getApp().appComponent().getRxBus();
        // Checked before initPeiSongChooseAction attaches its listeners, so this selects delivery
        // as the default without firing them.
        mPeiSong.setChecked(true);
        isStation = 0;
        Intent intent = getIntent();
        if (intent != null) {
            mCartGoods = (ArrayList<ResCart>)intent.getSerializableExtra("carts");
            totalPrice = intent.getFloatExtra("totalPrice", 0);
            totalVipPrice = intent.getFloatExtra("totalVipPrice", 0);
            mCartTotalPrice.setText(PriceUtils.getPriceStringWithSymbol(totalPrice));
            mAccountTotalPrice.setText(
                    String.format(getResources().getString(R.string.order_discount_total_vip_price),
                            PriceUtils.getPriceStringWithSymbol(totalVipPrice)));
            StringBuilder strBuilder = new StringBuilder();
            StringBuilder orderStrBuilder = new StringBuilder();

            // Builds one entry per cart line, comma separated, with unquoted keys. Example: lines
            // (pid 5, amount 2, cart 7, sku 9) and (pid 6, amount 1, cart 8, sku 4) give
            // couponJson "[{pid:5,amount:2},{pid:6,amount:1}]" and orderRes
            // "[{pid:5,amount:2,cartId:7,skuId:9},{pid:6,amount:1,cartId:8,skuId:4}]". The skuId
            // always comes from the first sku of each product.
            if (mCartGoods != null && mCartGoods.size() > 0) {
                strBuilder.append("[");
                orderStrBuilder.append("[");
                for (int i = 0; i < mCartGoods.size(); i++) {
                    ResCart cart = mCartGoods.get(i);
                    // Sums units, not lines; with the example above count becomes 3.
                    count += cart.amount;
                    strBuilder.append("{pid:" + cart.product.id + ",amount:" + cart.amount + "}");
                    orderStrBuilder.append(
                            "{pid:" + cart.product.id + ",amount:" + cart.amount + ",cartId:" + cart.id + ",skuId:" +
                                    cart.product.sku_list.get(0).id + "}");
                    // Adds a separator after every entry but the last, so the list never ends in a
                    // comma.
                    if (i < mCartGoods.size() - 1) {
                        strBuilder.append(",");
                        orderStrBuilder.append(",");
                    }
                }
                strBuilder.append("]");
                orderStrBuilder.append("]");

                couponJson = strBuilder.toString(); //获取优惠券的
                orderRes = orderStrBuilder.toString(); //确认订单信息
                weight = Utils.getTotalHeavyValue(mCartGoods);
            }

            mTotoalInfo.setText(
                    String.format(getResources().getString(R.string.order_total_info), count + "", weight + "",
                            PriceUtils.getPriceStringWithSymbol(totalPrice)));
            showItems(mCartGoods);
        }
        subscribeDeliveryTimeEvent();
        //获取默认配送地址
        getPresenter().getDefaultAddressList();
        getPresenter().getUserInfo();
        getPresenter().getOrderCoupon(couponJson);    //首次获取优惠券 ; 来获取优惠券内容
        // Checking the box does not change the price by itself; the password dialog calls
        // refreshTotalPriceWhenUseJifen only after the password matches. Unchecking restores the
        // full total at once.
        mIsUseUserPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showInputAccountPwd();
                } else {
                    refreshTotalPriceWhenUseJifen();
                }
            }
        });
        initPeiSongChooseAction();
    }

    @NonNull @Override public OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    /**
     * orderRes is built once in initView and sent to both confirm and submit. couponId stays null
     * until a coupon comes back from the picker. addressId is set by showSelectAddress.
     */
    String orderRes;
    String couponId;
    String addressId;

    /*
    * 提交的参数分为两个部分jsonStr 一个是 商品字符串
    * */
    int count = 0; //总件数
    String weight;
    String couponJson;
    private Date mDeliveryDate;
    private ArrayList<ResOrderConfirm.Deliver> mDeliveryTime;
    private ResOrderConfirm.Deliver mSelectedDeliveryTime;
    private float totalPrice; //总价
    private float totalVipPrice;
    private ResAddress mSelectedAddress;
    private String pwd;
    ResOrderConfirm orderConfirm;
    float userPoint;
    /**
     * Serves two roles: it is the point threshold that decides whether the checkbox is shown, and
     * the value sent to submitOrder when the box is checked. The price shown on screen is reduced
     * by a fixed 10, not by this amount.
     */
    int jifenReduceAmount = 1000;
    ExpandableAdatper mAdapter;
    //-- 自提
    private ResSelfGet station;//自提人的地址
    /**
     * 0 means home delivery and 1 means pickup at a station. The radio listeners and the
     * GET_STATION result branches change it; confirmOrder, onClickAddressLayer, confirmOrderAck
     * and submitOrder read it.
     */
    int isStation = 0;

    @OnClick (R.id.confirm_order_action) public void confirmOrder() {
        // Delivery needs a slot picked through the bus event. Pickup needs a phone number instead,
        // and it goes through a confirmation dialog before submitting.
        if (isStation == 0 && mDeliveryDate == null) {
            ToastHelper.show("请选择配送时间");
            return;
        }
        if (isStation == 1) {//自提点的时候需要判断电话号码
            if (TextUtils.isEmpty(mZitiTel.getText())) {
                ToastHelper.show("请填写提货人电话号码");
                return;
            }
        }
        if (isStation == 1) {
            DialogUtils.showZiTiOrderConfirmDialog(this, station, new OnCommitOrder() {
                @Override public void onCommitOrderClick() {
                    submitOrder();
                }
            });
        } else {
            submitOrder(); //standard 逻辑处理这种流程的
        }
    }

    @OnClick (R.id.addressLayer) public void onClickAddressLayer() {
        // In pickup mode this reopens the station picker with the current station, and does
        // nothing if no station is known yet; in delivery mode it opens the address manager. Both
        // report back through onActivityResult.
        if (isStation != 0) {
            if (station != null) {
                ZiTiActivity.startZiTiActivity(this, GET_STATION, station);
            }
        } else {
            AddressManageActivity.startAddressManageActivity(this, GET_ADDRESS);
        }
    }

    @OnClick ({
            R.id.vipSepcialValue, R.id.vipSpecialDesc, R.id.arrow
    }) public void onClickToVipBuyPage() {
        // mLoginInfo is set only in onRefresh, so taps before the token refresh returns are
        // ignored.
        if (mLoginInfo != null) {
            AccountPageActivity.startAccountPageActivity(this, mLoginInfo.user);
        }
    }

    @Override public void showSelectAddress(ResAddress address) {
        // A null address leaves the screen unchanged. Otherwise addressId is updated, and
        // confirmOrderAck and submitOrder send it in delivery mode.
        if (address != null) {
            addressId = String.valueOf(address.id);
            mUserName.setText((address.receiver + "   " + address.tel));
            mDetailAddress.setText(address.detail);
            Log.i("orderconfirm", " showSelectAddress confirmOrder");
        }
    }

    @Override public void showItems(ArrayList<ResCart> list) {
        // An empty or null list leaves the previous goods list and weight text in place.
        if (list != null && list.size() > 0) {
            mData = convertData(list);
            initGoodsList();
            mTotalHeavy.setText(String.format(getResources().getString(R.string.cart_total_weight), weight + "", "kg"));
        }
    }

    private void confirmFail() {
        // The activity finishes when the alert is dismissed, so the user goes back to the previous
        // screen rather than staying on a half-filled order.
        DialogUtils.showAlert(this, "订单信息获取失败，返回刷新界面!", new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                OrderConfirmActivity.this.finish();
            }
        });
    }

    @Override public void showUserPoint(float point) {
        this.userPoint = point;
        mUserPointValue.setText(
                String.format(getResources().getString(R.string.order_confirm_jifen_value), point + "", jifenReduceAmount + ""));
        // The checkbox is offered only with at least 1000 points and a total above 20. Example:
        // 1500 points with a total of 25 shows the checkbox, while 800 points or a total of 20
        // shows the help icon instead. The total tested is whatever totalPrice holds when the
        // points arrive: the intent value or the last confirmation.
        if (userPoint < jifenReduceAmount || totalPrice <= 20) { //积分不足或者订单不大于20
            mJiFenHelp.setVisibility(View.VISIBLE);
            mIsUseUserPoint.setVisibility(View.INVISIBLE);
            mJiFenHelp.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    DialogUtils.showJifenDialog(OrderConfirmActivity.this);
                }
            });
        } else { //积分充足
            mJiFenHelp.setVisibility(View.INVISIBLE);
            mIsUseUserPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showCoupon(List<ResUserCoupon> data) {
        // The coupon list goes to the picker as-is; the chosen coupon returns under GET_COUPON.
        // The count text itself is written by onConfirmSuccess.
        if (data != null && data.size() > 0) {
            mCouponValue.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    OrderCouponListActivity.startCouponListActivity(OrderConfirmActivity.this, (ArrayList)data, GET_COUPON);
                }
            });
        } else {
            mCouponValue.setText("无可用优惠券");
        }
    }

    @Override public void onConfirmSuccess(ResOrderConfirm orderConfirm) {
        // Server values replace the totals taken from the intent. Example: totalAmount 58.5 with
        // points checked gives totalPrice 48.5, and reduceAmount 5 plus coupon 10 gives a discount
        // line of 15.
        if (orderConfirm != null) {
            this.orderConfirm = orderConfirm;
            if (orderConfirm.couponNum > 0) {
                mCouponValue.setText((orderConfirm.couponNum) + "张可用优惠券");
            } else {
                mCouponValue.setText("无可用优惠券");
            }
            // Kept so hideZiTiItem can put the delivery address back after leaving pickup mode.
            this.mSelectedAddress = orderConfirm.address;
            mDeliverCost.setText(PriceUtils.getPriceStringWithSymbol(orderConfirm.freight)); //配送费
            mOrderData = convertOrderConfirmData(orderConfirm.productList);//商品列表
            mDeliveryTime = (ArrayList)orderConfirm.deliverList; //配送时间
            totalPrice = orderConfirm.totalAmount - (mIsUseUserPoint.isChecked() ? 10 : 0); //使用积分时减10
            totalVipPrice = orderConfirm.reduceAmount + orderConfirm.coupon;
            mTotoalInfo.setText(String.format(getResources().getString(R.string.order_total_info), count + "", weight + "",
                    PriceUtils.getPriceStringWithSymbol(totalPrice)));
            mCartTotalPrice.setText(PriceUtils.getPriceStringWithSymbol(totalPrice));
            mAccountTotalPrice.setText(
                    String.format(getResources().getString(R.string.order_discount_total_vip_price),
                            PriceUtils.getPriceStringWithSymbol(totalVipPrice)));
            //设置重量
            mTotalHeavy.setText(String.format(getResources().getString(R.string.cart_total_weight), weight + "", "kg"));
            //没有配送时间则提示失败
            if (orderConfirm.deliverList == null || orderConfirm.deliverList.size() == 0) {
                confirmFail();
            }
            // In pickup mode the pickup layer shows the server's station_time rather than the
            // station description.
            if (isStation != 0) {//显示自提的layer
                showZiTiItem(orderConfirm.station_time);
            } else {
                hideZiTiItem();
            }
            if (orderConfirm.is_vip == 1) {
                mVipValue.setBackground(null);
                mVipValue.setCompoundDrawables(null, null, null, null);
                mVipValue.setTextColor(getResources().getColor(R.color.color_3f));
                mVipValue.setText("高级会员-" + PriceUtils.getPriceStringWithSymbol(orderConfirm.reduceAmount) + "元");
            } else {
                // setBounds is required because setCompoundDrawables draws with the drawable's
                // current bounds, unlike the WithIntrinsicBounds variant.
                Drawable nav_up = getResources().getDrawable(R.mipmap.vip_a);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                mVipValue.setBackgroundResource(R.drawable.account_rights_in_order);
                mVipValue.setCompoundDrawables(nav_up, null, null, null);
                mVipValue.setTextColor(getResources().getColor(android.R.color.white));
                if (orderConfirm.reduceAmount <= 0) {
                    mVipValue.setText("成为高级会员享更多优惠");
                } else {
                    mVipValue.setText("成为高级会员本单再减" + orderConfirm.reduceAmount + "元");
                }
            }
        } else {//网络错误 或者 错误提醒 数据未返回退出
            confirmFail();
        }
    }

    @Override public void onConfirmFail(Throwable throwable) {
        // String.valueOf keeps a null message from being passed to Log.e.
        Log.e("error", String.valueOf(throwable.getMessage()));
        confirmFail();
    }

    @Override public void onSubmitSuccess(ResOrderDetail result) {
        // Hands the new order id and its total to the payment screen, then closes this screen so
        // going back does not return to an already submitted order.
        PayMethodActivity.startPayMethodActivity(this, String.valueOf(result.id), result.total_amount, false);
        finish();
    }

    private ResLogin mLoginInfo;

    @Override public void onRefresh(ResLogin info) {
        // Stores the login info that the VIP page link and the pay password check read; the push
        // tags and the cookie use the same response.
        mLoginInfo = info;
        //设置推送标签
        Utils.pushTagsToServer(this, info.user.id);
        Utils.saveCookie(this, info.authmark); //进行cookie的 存储
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is followed by confirmOrderAck so the server recomputes the order with the
        // new address, coupon or station. Because onActivityResult runs before onResume, that
        // resume's confirmOrderAck sends a second request.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case GET_ADDRESS:
                    ResAddress address = (ResAddress)data.getSerializableExtra("address");
                    showSelectAddress(address);
                    break;
                case GET_COUPON:
                    ResUserCoupon coupon = (ResUserCoupon)data.getSerializableExtra("coupon");
                    couponId = String.valueOf(coupon.id);
                    mCouponValue.setText(coupon.use_desc);
                    Log.i("orderconfirm", " onActivityResult confirmOrder");
                    break;
                case GET_STATION: //自提点
                    station = (ResSelfGet)data.getSerializableExtra("station");
                    // The state changes to mZiti and mPeiSong fire their checked listeners, which
                    // also set isStation and show the pickup layer with the station description.
                    mZiti.setChecked(true);
                    isStation = 1;
                    mPeiSong.setChecked(false);
                    break;
            }
            confirmOrderAck();
        } else {
            // Leaving the station picker without a result reverts to delivery. Unchecking mZiti
            // fires its listener, which sets isStation to 0 and restores the delivery layer.
            if (requestCode == GET_STATION) {
                mZiti.setChecked(false);
                isStation = 0;
                mPeiSong.setChecked(true);
            }
        }
    }

    /*重新调用后台的确认订单*/
    private void confirmOrderAck() {
        // Pickup mode sends the station id and no address; delivery mode sends addressId and no
        // station. On the first resume addressId may still be null if the default address has not
        // arrived yet.
        getPresenter()
                .confirmOrder(isStation == 1 ? null : addressId, orderRes, couponId, isStation == 1 ?
                        (station != null ? String.valueOf(station.id) : null) : null);
    }

    private void submitOrder() { //提交订单信息
        // The points argument is "1000" when checked and "0" otherwise. The delivery date and
        // address are null in pickup mode, so formatDashDate is reached only in delivery mode,
        // where confirmOrder has already required a date. The slot times are sent whenever a slot
        // was picked, even in pickup mode.
        getPresenter()
                .submitOrder(orderRes, mMemo.getText().toString(), couponId,
                        mIsUseUserPoint.isChecked() ? String.valueOf(jifenReduceAmount) : "0",
                        isStation == 1 ? null : DateUtils.formatDashDate(mDeliveryDate),
                        isStation == 1 ? null : addressId,
                        mSelectedDeliveryTime == null ? null : mSelectedDeliveryTime.timeStart,
                        mSelectedDeliveryTime == null ? null : mSelectedDeliveryTime.timeEnd,
                        isStation == 1 ? mZitiTel.getText().toString() : null,
                        isStation == 1 ? (station != null ? String.valueOf(station.id) : null) : null);
    }

    /**
     * Turns cart lines into list rows. A named promotion overrides the first sku price. Example:
     * amount 3 with activity price 4.5 gives a row total of 13.5. The unit text is the first sku's
     * name.
     */
    private List<ExpandableBean<ResCart>> convertData(List<ResCart> list) {
        List<ExpandableBean<ResCart>> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ResCart obj : list) {
                ExpandableBean<ResCart> bean = new ExpandableBean<>();
                bean.amount = "x " + obj.amount;
                bean.imageUrl = obj.product.coverImage;
                bean.originalPrice = PriceUtils.getPriceStringWithSymbol(obj.product.market_price);//原始价格
                if (obj.product.activity != null && !TextUtils.isEmpty(obj.product.activity.name)) {//促销价格
                    bean.promotion = obj.product.activity.name;         //名称
                    bean.price = PriceUtils.getPriceStringWithSymbol(obj.product.activity.price);
                    bean.totalPrice =
                            PriceUtils.getPriceStringWithSymbol(obj.amount * obj.product.activity.price); //购买数量 * 单价
                } else {//没有促销价格
                    bean.price = PriceUtils.getPriceStringWithSymbol(obj.product.sku_list.get(0).sku_price);
                    bean.totalPrice = PriceUtils.getPriceStringWithSymbol(obj.amount * obj.product.sku_list.get(0).sku_price);
                }
                bean.title = obj.product.productName;
                bean.unit = obj.product.sku_list.get(0).sku_name;//规格名称作为单位
                bean.original = obj;
                result.add(bean);
            }
        }

        return result;
    }

    /**
     * Same mapping for the products returned by the server, except the unit comes from the
     * product's specUnit.
     */
    private List<ExpandableBean<ResOrderConfirm.OrderProduct>> convertOrderConfirmData(List<ResOrderConfirm.OrderProduct> list) {
        List<ExpandableBean<ResOrderConfirm.OrderProduct>> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ResOrderConfirm.OrderProduct obj : list) {
                ExpandableBean<ResOrderConfirm.OrderProduct> bean = new ExpandableBean<>();
                bean.amount = "x " + obj.amount;
                bean.imageUrl = obj.product.coverImage;
                bean.originalPrice = PriceUtils.getPriceStringWithSymbol(obj.product.market_price);//原始价格
                if (obj.product.activity != null && !TextUtils.isEmpty(obj.product.activity.name)) {//促销价格
                    bean.promotion = obj.product.activity.name;         //名称
                    bean.price = PriceUtils.getPriceStringWithSymbol(obj.product.activity.price);
                    bean.totalPrice =
                            PriceUtils.getPriceStringWithSymbol(obj.amount * obj.product.activity.price); //购买数量 * 单价
                } else {//没有促销价格
                    bean.price = PriceUtils.getPriceStringWithSymbol(obj.product.sku_list.get(0).sku_price);
                    bean.totalPrice = PriceUtils.getPriceStringWithSymbol(obj.amount * obj.product.sku_list.get(0).sku_price);
                }
                bean.title = obj.product.productName;
                bean.unit = obj.product.specUnit;//规格单位
                bean.original = obj;
                result.add(bean);
            }
        }

        return result;
    }

    private void showInputAccountPwd() {
        // Compares the MD5 of the entry, ignoring case, with the stored pay_pass. Any failure
        // unchecks the box, which fires the checkbox listener and restores the full price. On a
        // match, setChecked(true) on an already checked box fires no listener, which is why the
        // price refresh is called directly. If mLoginInfo is null, the entry falls through to the
        // wrong-password branch.
        PayDialog pay = new PayDialog(new PayPassView.OnPayClickListener() {
            @Override public void onPassFinish(String passContent) {
                pwd = passContent;
                if (!TextUtils.isEmpty(pwd)) {//判断长度
                    if (mLoginInfo != null && mLoginInfo.user.pay_pass == null) {
                        ToastHelper.show("请设置付款密码");
                        mIsUseUserPoint.setChecked(false);
                    } else {
                        if (mLoginInfo != null && Md5Utils.toMd5(pwd).equalsIgnoreCase(mLoginInfo.user.pay_pass)) {
                            mIsUseUserPoint.setChecked(true);
                            refreshTotalPriceWhenUseJifen();
                        } else {
                            ToastHelper.show("付款密码不正确");
                            mIsUseUserPoint.setChecked(false);
                        }
                    }
                } else {
                    ToastHelper.show("请输入账号付款密码");
                    mIsUseUserPoint.setChecked(false);
                }
            }
        });
        pay.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * The local count is the number of lines, not units, and it hides the field of the same name.
     * Existing rows are removed first, so calling this again rebuilds the list rather than
     * appending to it.
     */
    private void initGoodsList() { //初始化商品列表
        int count = mData.size();
        mList.setExpandText("全部共(" + count + ")件商品");
        mList.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_detail_goods, null);
            OrderDetailGoodsViewHolder<ExpandableBean<ResCart>> holder =
                    new OrderDetailGoodsViewHolder<>(this, view, mData.get(i));
            holder.refreshUI();
            mList.addView(view);
        }
    }

    /**
     * Tapping the pickup radio opens the station picker, while its checked listener switches to
     * pickup at once. The station result or its cancellation is settled in onActivityResult.
     * Unchecking delivery also sets pickup mode.
     */
    private void initPeiSongChooseAction() {
        mPeiSong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isStation = 0;
                    hideZiTiItem();
                } else {
                    isStation = 1;
                }
            }
        });
        mZiti.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                goToZiTiPage();
            }
        });
        mZiti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isStation = 1;
                    showZiTiItem(station != null ? station.station_desc : "");
                } else {
                    isStation = 0;
                    hideZiTiItem();
                }
            }
        });
    }

    private void goToZiTiPage() {
         // Opens the picker without the current station, unlike onClickAddressLayer.
         ZiTiActivity.startZiTiActivity(this, GET_STATION);
    }

    @BindView (R.id.jifenHelpInfo) ImageView mJiFenHelp;

    /**
     * Swaps the time rows and reuses the address rows for the station name and address; with no
     * station chosen yet, the previous address text stays.
     */
    private void showZiTiItem(String desc) {
        mZiTiLayer.setVisibility(View.VISIBLE);
        mDiliverTimeLayer.setVisibility(View.GONE);
        mZiTiTime.setText(desc);
        if (station != null) {
            mUserName.setText(station.station_name);
            mDetailAddress.setText(station.station_detail);
        }
    }

    /**
     * Restores the delivery address last returned by the server, not one chosen in the address
     * manager.
     */
    private void hideZiTiItem() {
        mZiTiLayer.setVisibility(View.GONE);
        mDiliverTimeLayer.setVisibility(View.VISIBLE);
        if (mSelectedAddress != null) {
            showSelectAddress(mSelectedAddress);
        }
    }

    /**
     * Callback that the pickup confirmation dialog uses to let confirmOrder go on to submitOrder.
     */
    public interface OnCommitOrder {
        void onCommitOrderClick();
    }


    /**
     * The extra keys match the ones initView reads; the prices passed here are shown only until
     * the first confirmation replaces them.
     */
    public static void startOrderConfirmActivity(Context context,
                                                 ArrayList<ResCart> list,
                                                 float totalPrice,
                                                 float totalVipPrice
    ) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("carts", list);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("totalVipPrice", totalVipPrice);
        context.startActivity(intent);
    }

    /**
     * Runs on first start, right after initView, and on every return. The token refresh reports
     * back through onRefresh, and the confirmation through onConfirmSuccess or onConfirmFail.
     */
    @Override protected void onResume() {
        super.onResume();
        getPresenter().refreshToken();
        confirmOrderAck();
    }

    private void refreshTotalPriceWhenUseJifen() {
        // Relies on orderConfirm set by onConfirmSuccess. Example: totalAmount 58.5 gives 48.5
        // when checked and 58.5 when not. The discount line totalVipPrice is left unchanged.
        if (mIsUseUserPoint.isChecked()) { //选中
            totalPrice = orderConfirm.totalAmount - 10;
        } else {
            totalPrice = orderConfirm.totalAmount;
        }
        mTotoalInfo.setText(String.format(getResources().getString(R.string.order_total_info), count + "", weight + "",
                PriceUtils.getPriceStringWithSymbol(totalPrice)));
        mCartTotalPrice.setText(PriceUtils.getPriceStringWithSymbol(totalPrice));
    }
}
