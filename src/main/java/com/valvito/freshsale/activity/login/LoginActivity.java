/*
 * Signs a user in with either phone and SMS code or phone and password. A radio group switches
 * between the two by toggling which input block is visible and setting isPhoneLogin. login
 * validates the phone number and the active secret and passes both slots to the presenter, with
 * the unused one null; onLoginSuccess then stores the session and opens MainActivity. WeChat
 * sign-in runs through ShareSDK: the platform callback forwards its result via UIHandler to this
 * activity's handleMessage, which opens BindPhoneActivity with the WeChat user id, name and icon.
 */
package com.valvito.freshsale.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpActivity;
import com.valvito.freshsale.activity.WebViewActivity;
import com.valvito.freshsale.activity.contract.ILoginContract;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.presenter.LoginPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.utils.StringUtils;
import com.valvito.freshsale.utils.ToastHelper;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class LoginActivity extends BaseMvpActivity<ILoginContract.View,LoginPresenter> implements ILoginContract.View, Handler.Callback{

    @BindView(R.id.contract)
    TextView mLoginContract;
    @BindView(R.id.inputPhoneNum)
    EditText mPhoneValue;
    @BindView(R.id.loginWithPhone)
    RadioButton mPhone;
    @BindView(R.id.loginWithAccount)
    RadioButton mAccount;
    @BindView(R.id.loginWay)
    RadioGroup mLoginWay;
    @BindView(R.id.pwdLayer)
    RelativeLayout mPwdLayer;
    @BindView(R.id.validationLayer)
    RelativeLayout mValidationLayer;
    @BindView(R.id.password)
    EditText mPwd;
    @BindView(R.id.password1)
    EditText mPwd1;
    @BindView(R.id.getValidOrPwd)
    TextView mGetValidOrForgetPwd;
    @BindView(R.id.getValidOrPwd1)
    TextView mGetValidOrForgetPwd1;
    /**
     * True while the code block is shown. login reads it to decide which field holds the secret.
     */
    boolean isPhoneLogin = true;
    Handler mHandler;
    /**
     * Countdown seconds, reset to 60 each time a code is requested.
     */
    int count = 60;
    public static void startLogin(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }

    @Override
    @NonNull
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        mLoginWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.loginWithPhone){
                    showLoginWithPhoneView();
                }else{
                    showLoginWithAccountView();
                }
            }
        });
        // The listener is attached before this call so the initial selection runs through
        // showLoginWithPhoneView.
        mLoginWay.check(R.id.loginWithPhone);

        String text = getResources().getString(R.string.login_contract);
        // Colors the text from the first 《 to the end in #FFA421.
        mLoginContract.setText(StringUtils.getSpannedColorChangedText(text,text.indexOf("《"),text.length(),"#FFA421"));
        // Starting from 60, each tick decrements count, shows it and requeues itself one second
        // later. The button shows 59 down to 0, and the tick at 0 restores the get-code text and
        // queues nothing.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (count > 0){
                    count --;
                    mGetValidOrForgetPwd.setText(StringUtils.countDownText(count));
                    mHandler.sendEmptyMessageDelayed(1,1000);
                }else{
                    mGetValidOrForgetPwd.setText(R.string.login_phone_get_valid);
                }
                return false;
            }
        });
    }

    @OnClick(R.id.getValidOrPwd)
    public void clickGetValidOrPwdAction(View v){
        TextView tv = (TextView) v;
        String value = tv.getText().toString();
        // The button acts only while it shows the get-code text. During the countdown it shows
        // countDownText, so this comparison fails and repeat taps do nothing.
        if (value.equalsIgnoreCase(getResources().getString(R.string.login_phone_get_valid))){

            String phone = mPhoneValue.getText().toString();
            if (TextUtils.isEmpty(phone)){
                ToastHelper.show(this,"请输入正确的手机号");
                return;
            }
            if (!Utils.checkPhone(phone)){
                ToastHelper.show(this,"请输入正确的手机号");
                return;
            }
            // The progress shown here is hidden again in onGetValideCode.
            showLoddingProgress();
            getPresenter().getValidCode(phone);
            count = 60;
            mHandler.sendEmptyMessage(1);
        }
    }

    @OnClick(R.id.getValidOrPwd1)
    public void clickForgetPwdAction(View v){
        // This screen finishes once the reset screen opens. ForgetPwdActivity opens LoginActivity
        // again after a successful reset.
        ForgetPwdActivity.startForgetPwdActivity(this,false);
        finish();
    }

    @OnClick(R.id.loginAction)
    public void login(View view){
        String phone = mPhoneValue.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastHelper.show(this,"请输入正确的手机号");
            return;
        }
        if (!Utils.checkPhone(phone)){
            ToastHelper.show(this,"请输入正确的手机号");
            return;
        }
        String pwd ;
        String pwd1 ;
        // Exactly one of pwd and pwd1 is set. pwd carries the SMS code in phone mode, and pwd1
        // carries the password in account mode.
        if (isPhoneLogin){
            pwd = mPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)){
                ToastHelper.show(this,R.string.login_phone_valid_hint);
                return;
            }
            pwd1 = null;
        }else{
            pwd = null;
            pwd1 = mPwd1.getText().toString();
            if (TextUtils.isEmpty(pwd1)){
                ToastHelper.show(this,R.string.login_account_pwd_hint);
                return;
            }
        }
        showLoddingProgress();
        // Arguments go in the order phone, password, code, so the slot for the mode not in use is
        // passed as null.
        getPresenter().login(phone,pwd1,pwd);
    }

    private void showLoginWithPhoneView(){
        mPhone.setCompoundDrawables(null,null,null,getResources().getDrawable(R.mipmap.dl_xz));
        isPhoneLogin = true;
        // Each switch between modes clears the phone field.
        mPhoneValue.setText("");
        mPwdLayer.setVisibility(View.GONE);
        mValidationLayer.setVisibility(View.VISIBLE);
    }
    private void showLoginWithAccountView(){
        isPhoneLogin = false;
        mPhoneValue.setText("");
        mPwdLayer.setVisibility(View.VISIBLE);
        mValidationLayer.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess(ResLogin user) {
        hideLoadingProgress();
        Utils.saveCookie(this,user.authmark);
        Utils.pushTagsToServer(this,user.user.id);
        // A role_id equal to "vip", ignoring case, marks the user as a member.
        MyApplication.setIsMember("vip".equalsIgnoreCase(user.user.role_id));
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public void onGetValideCode(String phone) {
        hideLoadingProgress();
        ToastHelper.show("已发送验证码");
    }

    @OnClick(R.id.loginWithWechat)
    public void loginWithWechat(){
        //获取微信平台
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (null == wechat) {
            return;
        }
        //设置回调监听
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = platform;
                // onComplete may run off the main thread. UIHandler delivers message 1 to this
                // activity's handleMessage, where the next screen is started.
                UIHandler.sendMessage(msg,LoginActivity.this);
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Toasts must be shown on the main thread, so both failure callbacks post them
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(LoginActivity.this,"微信登录失败");
                    }
                });

            }
            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.show(LoginActivity.this,"微信登录取消");
                    }
                });
            }
        });
        // Clears any stored WeChat authorization before the checks below.
        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        if(wechat.isClientValid()){
            if (wechat.isAuthValid()) {
                ToastHelper.show("已授权过了");
            }
            else
            {
                // Requests the current user's profile. The result comes back through the listener
                // set above.
                wechat.showUser(null);
            }
        }else{
            ToastHelper.show("未安装微信客户端");
        }
    }

    @OnClick(R.id.contract)
    public void toCheckContract(){
        WebViewActivity.startWebView(this,"http://shop-site.example/shop/html/privacy.html");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 1, sent from onComplete, is handled. Returning false lets the handler's own
        // handleMessage run as well.
        if (msg.what == 1){
            Platform platform = (Platform) msg.obj;
            BindPhoneActivity.startBindPhoneActivity(this,platform.getDb().getUserId(),platform.getDb().getUserName(),platform.getDb().getUserIcon());
        }
        return false;
    }

    @OnClick(R.id.back_action)
    public void backAction(){
        Intent intent = new Intent(this,MainActivity.class);
        // With SINGLE_TOP, a MainActivity already on top is reused and receives this intent,
        // carrying position 2, through onNewIntent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("position",2);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }
}
