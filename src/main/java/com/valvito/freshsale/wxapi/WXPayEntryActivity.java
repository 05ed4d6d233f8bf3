/*
 * Shows the outcome of a WeChat payment and lets the user leave it. initView reads the pending
 * order id and recharge flag through Utils, then passes the launching intent to the WeChat SDK,
 * which reports back through onResp. A successful pay response starts a background query of the
 * order's pay status through the injected OrderProxy, and the result is drawn on the UI thread. A
 * cancel or any other error code shows its text directly. The check-order link starts hidden; when
 * tapped it opens either the order detail or the account balance screen, depending on the recharge
 * flag.
 */
package com.valvito.freshsale.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.activity.me.AccountBalanceActivity;
import com.valvito.freshsale.activity.order.OrderDetailActivity;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.utils.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

public class WXPayEntryActivity extends BaseActivity implements
		IWXAPIEventHandler {

	@Inject
	OrderProxy mProxy;

	@Inject
	RxBus mRxBus;
	
	@BindView(R.id.backTocheckOrder)
    TextView mOrder;

	@BindView(R.id.payCompleteAction)
	TextView mDesc;
	@BindView(R.id.paySuccesIcon)
	ImageView paySuccessIcon;

	private IWXAPI api;
	private String orderId;
	private boolean isRecharge;

	@Override
	public int getLayout() {
		return R.layout.activity_pay_finish;
	}

	@Override
	public void initView() {
		// Injection runs first so that mProxy is set before handleIntent can lead to the status
		// check that uses it.
		MyApplication.getApp().appComponent().inject(this);
		mOrder.setVisibility(View.GONE);
		
		// These values are read before handleIntent so they are set by the time onResp, the
		// success view and goToOrderList use them.
		orderId = Utils.getPayOrderId(this);
		isRecharge = Utils.getPayIsRecharge(this);

		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		api.handleIntent(getIntent(), this);
		paySuccessIcon.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent. The api created in initView
		// is reused here, so this path depends on initView having run.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	@OnClick(R.id.payCompleteAction)
	public void payFinish(){
		finish();
	}
	
	@OnClick(R.id.backTocheckOrder)
	public void backToOrderList(){
		goToOrderList();
		finish();
	}


	/**
	 * When isRecharge is false the order detail for the stored orderId opens; when it is true the
	 * balance screen opens with -1.0.
	 */
	private void goToOrderList(){
		if (!isRecharge) {
			OrderDetailActivity.startOrderDetailActivity(this, orderId);
		} else {
			AccountBalanceActivity.startAccountBalanceActivity(WXPayEntryActivity.this, -1.0);
		}
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("pay", "onReq type :" + req.getType());
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("pay", "onResp type :" + resp.getType() + " errCode :" + resp.errCode);
		// 微信支付按键返回（成功，失败）
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Log.i("pay", "onResp type :COMMAND_PAY_BY_WX");
			// A 0 code does not show success directly; it only starts the server status check,
			// which decides between the success and failure views.
			if (resp.errCode == 0) {
				Log.i("pay", "onResp type :COMMAND_PAY_BY_WX   OK");
				// 显示界面，调用服务查看该订单是否支付成功
				checkWhetherPaySuccess();
			} else if (resp.errCode == -2) {
				// 用户主动取消
				Log.i("pay", "onResp type :COMMAND_PAY_BY_WX  CANCEL");
				showPayCanceled();
			} else {
				// Any code other than 0 and -2 lands here.
				showPayFailed();
			}
		}
	}


	private void showPaySuccess(){
		// For a recharge the link is made INVISIBLE rather than GONE, so it still takes up its
		// layout space.
		if(!isRecharge){
			mOrder.setVisibility(View.VISIBLE);
		} else {
			mOrder.setVisibility(View.INVISIBLE);
		}
		Log.i("pay", "onResp type showPaySuccess");
		paySuccessIcon.setVisibility(View.VISIBLE);
		mDesc.setText(R.string.pay_complete);
	}

	private void showPayFailed(){
		Log.i("pay", "onResp type showPayFailed");
		paySuccessIcon.setVisibility(View.INVISIBLE);
		mDesc.setText(R.string.pay_fail);
	}

	private void showPayCanceled(){
		Log.i("pay", "onResp type showPayCanceled");
		paySuccessIcon.setVisibility(View.INVISIBLE);
		mDesc.setText(R.string.pay_cancel);
	}

	private void checkWhetherPaySuccess(){
		Log.i("pay", "onResp type :orderId " + orderId);
		// With a null or empty orderId no query is made and the screen stays as initView left it.
		if(!TextUtils.isEmpty(orderId)){
			Log.i("pay", "onResp type :will run api ");

			// blockingGet waits for the network reply, so the call runs on a new thread instead of
			// the UI thread.
			new Thread(new Runnable() {

				@Override
				public void run() {
					Log.i("pay", "onResp type :will call api ");
					final int result = mProxy.getOrderPayStatus(orderId).onErrorReturnItem(0).blockingGet();
					Log.i("pay", "onResp type :will call api result :" + result);
					// Only a status of 1 counts as paid; every other value, and a failed request,
					// shows the failure text. Views are updated back on the UI thread.
					if(1 == result){//支付成功显示
	            		runOnUiThread(new Runnable() {

	        				@Override
	        				public void run() {
	        					showPaySuccess();
	        				}
	        			});
	            	} else {
	            		runOnUiThread(new Runnable() {

	        				@Override
	        				public void run() {
	        					showPayFailed();
	        				}
	        			});
	            	}
				}
			}).start();

		}
	}

	@Override
	public String getTitleName() {
		return "支付完成";
	}
}
