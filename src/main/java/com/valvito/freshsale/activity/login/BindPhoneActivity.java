/*
 * Links a third-party account to a phone number. The static starter passes the third-party id,
 * name and avatar URL as extras, initView reads them back, and bindPhone sends them with the phone
 * number and SMS code to the presenter. A Handler runs a per-second countdown on the get-code
 * button once a code is requested. The presenter reports back through onGetValidCode and
 * onModifySuccess. On success the returned auth mark is stored and the user is sent to
 * MainActivity; pressing the home button instead offers a login with the third-party id alone.
 */
package com.valvito.freshsale.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IForgetPwdContract;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.presenter.BindPhonePresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.StringUtils;
import com.valvito.freshsale.utils.ToastHelper;

public class BindPhoneActivity extends BaseMvpWithTitleActivity<IForgetPwdContract.View,BindPhonePresenter> implements IForgetPwdContract.View{

    @BindView(R.id.inputPhoneNum)
    EditText mPhone;
    @BindView(R.id.password)
    EditText mValideCode;
    @BindView(R.id.getValidOrPwd)
    TextView mGetValideAction;
    /**
     * These are filled from extras in initView. They stay null if the activity starts without
     * them, and are then passed to the presenter as null.
     */
    private String openId;
    private String nickName;
    private String imageUrl;
    Handler mHandler;
    /**
     * Seconds left in the countdown. getValid resets it to 60 before the first tick.
     */
    int count = 60;
    public static void startBindPhoneActivity(Context context,String openId,String nickName,String imageUrl){
        Intent intent = new Intent(context,BindPhoneActivity.class);
        // The extra keys "id", "name" and "imageUrl" must match the keys read in initView.
        intent.putExtra("id",openId);
        intent.putExtra("name",nickName);
        intent.putExtra("imageUrl",imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null){
            openId = intent.getStringExtra("id");
            nickName = intent.getStringExtra("name");
            imageUrl = intent.getStringExtra("imageUrl");
        }
        mPhone.setHint("请输入手机号");
        mValideCode.setHint(R.string.login_phone_valid_hint);
        // Each message 1 decrements count, shows it on the button and requeues itself one second
        // later. Starting from 60, the button shows 59 down to 0. The tick after 0 restores the
        // get-code text and queues nothing, about 60 seconds after the request.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (count > 0){
                    count --;
                    mGetValideAction.setText(StringUtils.countDownText(count));
                    mHandler.sendEmptyMessageDelayed(1,1000);
                }else{
                    mGetValideAction.setText(R.string.login_phone_get_valid);
                }
                return false;
            }
        });
    }

    @Override
    @NonNull
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void onModifySuccess(ResLogin user) {
        // The auth mark is stored as the session cookie before MainActivity starts, so the new
        // screen runs with the new login. The user is a member only when role_id equals "vip",
        // ignoring case.
        Utils.saveCookie(this,user.authmark);
        Utils.pushTagsToServer(this,user.user.id);
        MyApplication.setIsMember("vip".equalsIgnoreCase(user.user.role_id));
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public String getTitleName() {
        return "绑定手机号";
    }

    @OnClick(R.id.submitAction)
    public void bindPhone(){
        String phone = mPhone.getText().toString();
        // An empty or badly formed number is rejected here, before anything goes to the presenter;
        // getValid applies the same check.
        if (TextUtils.isEmpty(phone) || !Utils.checkPhone(phone)){
            ToastHelper.show(this,"请输入正确的手机号");
            return;
        }
        String valideCode = mValideCode.getText().toString();
        if (TextUtils.isEmpty(valideCode)){
            ToastHelper.show(this,R.string.login_phone_valid_hint);
            return;
        }

        // The code is only checked for being non-empty here; the presenter call decides whether it
        // matches.
        getPresenter().submit(openId,phone,valideCode,nickName,imageUrl);
    }

    @Override
    public void onGetValidCode(String phone) {
        hideLoadingProgress();
        ToastHelper.show("已发送验证码");
    }

    @OnClick(R.id.getValidOrPwd)
    public void getValid(){
        // While the countdown runs its next tick is queued; the code was sent already.
        if (mHandler.hasMessages(1)){
            return;
        }
        String phone = mPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !Utils.checkPhone(phone)){
            ToastHelper.show(this,"请输入正确的手机号");
            return;
        }
        // The request is sent before the countdown starts. count is reset to 60 so a value left
        // over from an earlier run never shortens the new one.
        getPresenter().getValidCode(phone);
        count = 60;
        mHandler.sendEmptyMessage(1);
    }
    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home){
            // Returning true consumes the home press here, so the base class does not handle it.
            // The dialog's listener falls back to a third-party login with openId only.
            DialogUtils.showTwoButtonDialog(BindPhoneActivity.this,getResources().getString(R.string.bind_cancel_info),"是","否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getPresenter().loginWithThirdParty(openId);
                }
            }).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
