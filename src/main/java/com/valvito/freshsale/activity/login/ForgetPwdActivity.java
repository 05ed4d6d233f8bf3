/*
 * Resets or changes a password using an SMS code. One flag from the launching intent sets three
 * things: the title, which presenter call modifyPassword makes (submit when changing, forgetPwd
 * when resetting), and where onModifySuccess goes. After a change the screen just closes; after a
 * reset it opens LoginActivity. getValid sends the code request and starts a Handler countdown on
 * the button, which blocks repeat requests until the countdown ends.
 */
package com.valvito.freshsale.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity;
import com.valvito.freshsale.activity.contract.IForgetPwdContract;
import com.valvito.freshsale.activity.presenter.ForgetPwdPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResLogin;
import com.valvito.freshsale.utils.StringUtils;
import com.valvito.freshsale.utils.ToastHelper;

public class ForgetPwdActivity extends BaseMvpWithTitleActivity<IForgetPwdContract.View,ForgetPwdPresenter> implements IForgetPwdContract.View{

    @BindView(R.id.inputPhoneNum)
    EditText mPhone;
    @BindView(R.id.password)
    EditText mValideCode;
    @BindView(R.id.getValidOrPwd)
    TextView mGetValidAction;
    @BindView(R.id.passwordAagin)
    EditText mPassword;
    /**
     * False unless the launcher passed isModify as true, because getBooleanExtra falls back to
     * false.
     */
    private boolean mIsModify;
    Handler mHandler;
    int count = 60;

    public static void startForgetPwdActivity(Context context,boolean isModify){
        Intent intent = new Intent(context,ForgetPwdActivity.class);
        intent.putExtra("isModify",isModify);
        context.startActivity(intent);
    }
    @Override
    public String getTitleName() {
        if (!mIsModify){
            return "忘记密码";
        }else{
            return "修改密码";
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null){
            mIsModify = intent.getBooleanExtra("isModify",false);
            mValideCode.setHint(R.string.login_phone_valid_hint);
        }
        // Each tick decrements count and requeues itself one second later. Starting from 60, the
        // button shows 59 down to 0, and the tick at 0 restores the get-code text and stops.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (count > 0){
                    count --;
                    mGetValidAction.setText(StringUtils.countDownText(count));
                    mHandler.sendEmptyMessageDelayed(1,1000);
                }else{
                    mGetValidAction.setText(R.string.login_phone_get_valid);
                }
                return false;
            }
        });
    }

    @Override
    @NonNull
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void onModifySuccess(ResLogin user) {
        // When changing, this returns to the screen that opened this one. When resetting, it opens
        // LoginActivity first.
        if (mIsModify){
            finish();
        }else{
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onGetValidCode(String phone) {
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
        // count is reset after the request is sent, so every new countdown runs the full 60
        // seconds.
        getPresenter().getValidCode(phone);
        count = 60;
        mHandler.sendEmptyMessage(1);
    }


    @OnClick(R.id.submitAction)
    public void modifyPassword(){
        // Fields are checked in screen order: phone, code, then new password. The first failure
        // shows its hint and stops.
        String phone = mPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !Utils.checkPhone(phone)){
            ToastHelper.show(this,"请输入正确的手机号");
            return;
        }
        String valideCode = mValideCode.getText().toString();
        if (TextUtils.isEmpty(valideCode)){
            ToastHelper.show(this,R.string.login_phone_valid_hint);
            return;
        }
        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(password)){
            ToastHelper.show(this,R.string.login_account_pwd_hint);
            return;
        }
        // The same three values go to submit when changing and to forgetPwd when resetting.
        if (mIsModify){
            getPresenter().submit(phone,valideCode,password);
        }else{
            getPresenter().forgetPwd(phone,valideCode,password);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
    }

}
