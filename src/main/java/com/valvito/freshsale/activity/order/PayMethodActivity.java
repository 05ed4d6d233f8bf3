/*
 * Lets the user choose how to pay an order or a top-up (account balance, WeChat or Alipay) and
 * carries that payment through. initView reads the order id, price and recharge flags from the
 * launching intent, wires the three radio buttons so that checking one unchecks the others, and
 * asks the presenter for fresh login data, which comes back through userInfo. submit branches on
 * payMethod. Account payments ask for a password in a dialog, call the server, then re-read the
 * order's pay status. WeChat and Alipay ask the server for signed payment data and hand it to the
 * matching SDK. Account and Alipay successes end in paySuccess; the WeChat path stops once the
 * request is handed to its SDK.
 */
package com.valvito.freshsale.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IPayMethodContract;
import com.valvito.freshsale.activity.presenter.PayMethodPresenter;
import com.valvito.freshsale.dialog.PayDialog;
import com.valvito.freshsale.http.APIError;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.http.response.ResOrderAccountPay;
import com.valvito.freshsale.http.response.ResOrderPay;
import com.valvito.freshsale.http.response.ResOrderZFBPay;
import com.valvito.freshsale.pay.PayResultForAliPay;
import com.valvito.freshsale.upload.Md5Utils;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.PriceUtils;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.PayPassView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the View side of the pay-method contract; the presenter from createPresenter reports
 * login data back through userInfo.
 */
public class PayMethodActivity extends BaseMvpWithTitleActivity<IPayMethodContract.View, PayMethodPresenter> implements IPayMethodContract.View{

    @BindView(R.id.orderPriceValue)
    TextView mTotalPrice;
    @BindView(R.id.totalPriceDesc)
    TextView mTotalInfo;
    @BindView(R.id.accountBalanceValue)
    TextView mBalance;

    @BindView(R.id.mIsSelect)
    RadioButton mPayWithAccountCard;
    @BindView(R.id.mIsSelectWhechat)
    RadioButton mPayWithWechat;
    @BindView(R.id.mIsSelectZhiFubao)
    RadioButton mPayWithZFB;

    @BindView(R.id.payWithAccountCard)
    RelativeLayout mPayWithAccountLayer;
    @BindView(R.id.divider_account)
    View divider;
    @BindView(R.id.noticeInfo)
    TextView mNoticeInfo;

    /**
     * Order id, price and charge type come only from the launching intent in initView; orderId is
     * sent with every payment request and passed on to the finish screen.
     */
    String orderId;
    float orderPrice;
    /**
     * Read only when isReCharge is true: "vip" changes the amount label in initView, and any
     * non-empty value other than "charge" makes paySuccess post a VIP purchase event.
     */
    String chargeType;
    //-1未选择支付方式 0账户支付 1微信支付 2支付宝支付
    int payMethod = -1;
    //是否是充值
    boolean isReCharge = false;

    /**
     * Null until the presenter answers; while null, the password check in showInputAccountPwd
     * rejects every entered password with the wrong-password message.
     */
    private ResLogin mLoginInfo;

    /**
     * For top-ups this always tags chargeType as "charge"; the extra keys must match the ones read
     * in initView.
     */
    public static void startPayMethodActivity(Context context, String orderId, float orderTotalPrice, boolean reCharge){
        Intent intent = new Intent(context, PayMethodActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPrice", orderTotalPrice);
        intent.putExtra("isReCharge", reCharge);
        if (reCharge){
            intent.putExtra("chargeType", "charge");
        }
        context.startActivity(intent);
    }

    /**
     * Puts the given chargeType even when reCharge is false, where initView and paySuccess ignore
     * it.
     */
    public static void startPayMethodActivity(Context context, String orderId, float orderTotalPrice, boolean reCharge, String chargeType){
        Intent intent = new Intent(context, PayMethodActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPrice", orderTotalPrice);
        intent.putExtra("isReCharge", reCharge);
        intent.putExtra("chargeType", chargeType);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public PayMethodPresenter createPresenter() {
        //返回当前Presenter的实例
        return new PayMethodPresenter();
    }

    @Override
    public void initView() {
        // Must run before any handler uses mProxy or mRxBus, since both are filled only by this
        // injection.
        MyApplication.getApp().appComponent().inject(this);

        Intent intent = getIntent();
        // Without an intent the fields keep their defaults: no order id, price 0 and a plain order
        // payment.
        if (null != intent) {
            orderId = intent.getStringExtra("orderId");
            orderPrice = intent.getFloatExtra("orderPrice", 0);

            isReCharge = intent.getBooleanExtra("isReCharge", false);
            chargeType = intent.getStringExtra("chargeType");
        }


        // Top-ups hide the account-balance row together with its divider and notice, and start
        // with WeChat selected.
        if (isReCharge){
            if ("vip".equalsIgnoreCase(chargeType)){
                mTotalInfo.setText("支付金额");
            }else {
                mTotalInfo.setText("充值金额：");
            }
            payMethod = 1;
            mPayWithAccountLayer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            mNoticeInfo.setVisibility(View.GONE);
        }else {
            mTotalInfo.setText(R.string.order_total_price_desc);
            mPayWithAccountLayer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            mNoticeInfo.setVisibility(View.VISIBLE);
        }

        mTotalPrice.setText(PriceUtils.getPriceStringWithSymbol(orderPrice));

        // Each listener reacts only to becoming checked. It records its method and unchecks the
        // other two, whose listeners then see false and do nothing, so the three buttons act as
        // one group.
        mPayWithAccountCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    payMethod = 0;
                    mPayWithWechat.setChecked(false);
                    mPayWithZFB.setChecked(false);
                }
            }
        });

        mPayWithWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    payMethod = 1;
                    mPayWithAccountCard.setChecked(false);
                    mPayWithZFB.setChecked(false);
                }
            }
        });

        mPayWithZFB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    payMethod = 2;
                    mPayWithAccountCard.setChecked(false);
                    mPayWithWechat.setChecked(false);
                }
            }
        });

        // Checking WeChat here fires its listener, so payMethod is 1 when initView ends, and
        // submit works without the user touching a button.
        mPayWithWechat.setChecked(true);

        // The answer arrives in userInfo, which sets mLoginInfo for the password check and fills
        // the balance.
        getPresenter().getRefreshToken();
    }

    @Inject
    OrderProxy mProxy;

    @Inject
    RxBus mRxBus;

    /**
     * Formats the amount with its currency symbol and inserts it into the wallet_balance string
     * resource.
     */
    @Override
    public void showAccountBalance(float balance) {
        mBalance.setText(String.format(getString(R.string.wallet_balance), PriceUtils.getPriceStringWithSymbol(balance)));
    }

    /**
     * Stores the auth cookie and pushes the user's tags before showing user.money as the balance;
     * loginInfo and its user must be non-null.
     */
    @Override
    public void userInfo(ResLogin loginInfo) {
        mLoginInfo = loginInfo;
        Utils.saveCookie(this, loginInfo.authmark);
        Utils.pushTagsToServer(this, loginInfo.user.id);

        showAccountBalance(loginInfo.user.money);
    }

    /**
     * Row clicks set all three buttons and payMethod directly, giving the same state as tapping a
     * button itself.
     */
    @OnClick(R.id.payWithAccountCard)
    public void chooseAccount(){
        mPayWithAccountCard.setChecked(true);
        mPayWithWechat.setChecked(false);
        mPayWithZFB.setChecked(false);
        payMethod = 0;
    }

    @OnClick(R.id.payWithWhechat)
    public void chooseWhechat(){
        mPayWithAccountCard.setChecked(false);
        mPayWithWechat.setChecked(true);
        mPayWithZFB.setChecked(false);
        payMethod = 1;
    }

    @OnClick(R.id.payWithWheZhiFubao)
    public void chooseZFB(){
        mPayWithAccountCard.setChecked(false);
        mPayWithWechat.setChecked(false);
        mPayWithZFB.setChecked(true);
        payMethod = 2;
    }

    /**
     * With payMethod at -1 no branch runs, so the click does nothing until a method is chosen.
     */
    @OnClick(R.id.submitAction)
    public void submit(){
        switch (payMethod) {
            case 0:
                //使用账户支付
                payWithAccount();
                break;
            case 1:
                //微信支付
                payWithWechat();
                break;
            case 2:
                //支付宝支付
                payWithZhiFuBao();
                break;
            default:
                break;
        }
    }

    private void payWithAccount() {
        showInputAccountPwd();
    }

    /**
     * WeChat uses the generic third-party path, which starts a payment only for responses whose
     * pay_type is 1.
     */
    private void payWithWechat() {
        payOrderWithThirdParty();
    }

    /**
     * Top-ups call the V2 recharge endpoint with payMethod as the string "2" plus chargeType;
     * orders send the int 2 with the order id. The request runs on the io scheduler, and the
     * result comes back on the main thread, where payWithZFB starts the Alipay SDK or showError
     * shows a toast.
     */
    private void payWithZhiFuBao() {
        if (isReCharge){
            mProxy.reChargePayWithZFBV2(orderId, String.valueOf(payMethod), chargeType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResOrderZFBPay>() {
                        @Override
                        public void accept(ResOrderZFBPay resOrderZFBPay) throws Exception {
                            payWithZFB(resOrderZFBPay);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showError(throwable);
                        }
                    });
        }else {
            mProxy.payOrderWithZFB(orderId, payMethod)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResOrderZFBPay>() {
                        @Override
                        public void accept(ResOrderZFBPay resOrderZFBPay) throws Exception {
                            payWithZFB(resOrderZFBPay);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showError(throwable);
                        }
                    });
        }

    }

    /**
     * Top-ups send payMethod as "1" plus chargeType to reChargePayV2; orders send the int 1 to
     * payOrder with a null third argument. Success reaches payWithThirdParty on the main thread.
     */
    private void payOrderWithThirdParty() {
        if (isReCharge){
            mProxy.reChargePayV2(orderId, String.valueOf(payMethod), chargeType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResOrderPay>() {
                        @Override
                        public void accept(ResOrderPay resOrderPay) throws Exception {
                            payWithThirdParty(resOrderPay);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showError(throwable);
                        }
                    });
        }else {
            mProxy.payOrder(orderId, payMethod, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResOrderPay>() {
                        @Override
                        public void accept(ResOrderPay resOrderPay) throws Exception {
                            payWithThirdParty(resOrderPay);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showError(throwable);
                        }
                    });
        }
    }

    /**
     * APIError messages are shown as they come from the server; any other throwable shows a
     * generic "server error" toast.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof APIError){
            ToastHelper.show(throwable.getMessage());
        }else {
            ToastHelper.show("服务器出错");
        }
    }

    /**
     * Opens PayDialog and checks the entered password on the device before calling the server.
     * Empty input asks for a password, and a user without pay_pass is told to set one. Otherwise
     * the MD5 of the input must match pay_pass. Only then is payOrderWithAccount sent.
     */
    private void showInputAccountPwd() {

        PayPassView.OnPayClickListener listener = new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passStr) {
                if (!TextUtils.isEmpty(passStr)){
                    // A null pay_pass means no payment password is set. This check has to come
                    // first, because the comparison below would fail on null and show the
                    // wrong-password message instead.
                    if (mLoginInfo != null && mLoginInfo.user.pay_pass == null) {
                        ToastHelper.show("请设置付款密码");
                        return;
                    }

                    // equalsIgnoreCase lets a digest stored in upper-case or lower-case hex match
                    // the computed MD5 either way.
                    if (mLoginInfo != null && Md5Utils.toMd5(passStr).equalsIgnoreCase(mLoginInfo.user.pay_pass)){
                        mProxy.payOrderWithAccount(orderId, payMethod, passStr)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResOrderAccountPay>() {
                                    @Override
                                    public void accept(ResOrderAccountPay resOrderPay) throws Exception {
                                        // The account-pay response body is ignored; the outcome is
                                        // taken from a fresh status query.
                                        checkWhetherPaySuccess();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        showError(throwable);
                                    }
                                });
                    }else {
                        ToastHelper.show("付款密码不正确");
                    }
                }else {
                    ToastHelper.show("请输入账号付款密码");
                }
            }
        };
        new PayDialog(listener).show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * Only a status of 1 counts as paid and leads to paySuccess; any other value shows a failure
     * toast and leaves this screen open.
     */
    private void checkWhetherPaySuccess() {
        mProxy.getOrderPayStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 1) {
                            ToastHelper.show("付款成功");
                            paySuccess();
                        }else {
                            ToastHelper.show("付款失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
    }

    /**
     * Acts only when the response carries pay_info with a non-empty appid; otherwise nothing
     * happens and no message is shown. The order id and isReCharge are saved through
     * Utils.savePayOrderId before the SDK is started.
     */
    private void payWithThirdParty(ResOrderPay orderPay) {
        if (null != orderPay && null != orderPay.pay_info && !TextUtils.isEmpty(orderPay.pay_info.appid)){
            Utils.savePayOrderId(this, orderId, isReCharge);
            // Only pay_type 1 starts a payment; other types are saved above but nothing is sent.
            switch (orderPay.pay_type){
                case 1:
                    //微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                    api.registerApp(orderPay.pay_info.appid);
                    PayReq request = new PayReq();
                    request.appId = orderPay.pay_info.appid;
                    request.partnerId = orderPay.pay_info.partnerid;
                    request.prepayId= orderPay.pay_info.prepayid;
                    request.packageValue = orderPay.pay_info.packageStr;
                    request.nonceStr= orderPay.pay_info.noncestr;
                    request.timeStamp= String.valueOf(orderPay.pay_info.timestamp);
                    request.sign= orderPay.pay_info.sign;
                    api.sendReq(request);
                    break;
            }
        }
    }

    /**
     * Message code for an Alipay result posted from the payment thread; mHandler ignores any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 2;

    /**
     * Built during construction on the main thread, so handleMessage runs there; this is how the
     * background Alipay thread returns its result to the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map from payV2, wrapped so its status and result text
                    // can be read.
                    PayResultForAliPay payResult = new PayResultForAliPay((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        DialogUtils.showAlert(PayMethodActivity.this, "付款成功：" + payResult);
                        // Only status "9000" leads to paySuccess; every other status shows the
                        // failure alert and keeps this screen.
                        paySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        DialogUtils.showAlert(PayMethodActivity.this, "付款失败：" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Runs PayTask.payV2 with the server's order string on a new thread, because payV2 waits for
     * the Alipay flow to finish. The result map is posted to mHandler with what set to
     * SDK_PAY_FLAG, which brings it back to the main thread.
     */
    private void payWithZFB(@NonNull final ResOrderZFBPay orderZFBPay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMethodActivity.this);
                Map<String, String> result = alipay.payV2(orderZFBPay.pay_info,true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Posts BuyVipEvent(true, null) only for top-ups whose chargeType is non-empty and not
     * "charge". For example, "vip" posts the event, while "charge" or an order payment does not.
     * It then opens PayFinishActivity and finishes, so Back does not return to the payment choice.
     */
    private void paySuccess() {
        if (isReCharge && !TextUtils.isEmpty(chargeType)){
            if (!"charge".equalsIgnoreCase(chargeType)){
                //如果是vip充值
                mRxBus.post(new Event.BuyVipEvent(true, null));
            }
        }
        PayFinishActivity.showPaySuccessActivity(this, orderId, isReCharge);
        finish();
    }

    @Override
    public int getLayout() {
        //返回布局layout的ID
        return R.layout.activity_pay_method;
    }

    @Override
    public String getTitleName() {
        //返回当前页面的标题
        return "支付选择";
    }
}
