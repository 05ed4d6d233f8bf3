/*
 * First step of the pay-password change: shows the phone from the arguments, asks
 * ModifyPayPwdOnePresenter to send a code to it, and locks the send button behind a 60-second
 * countdown driven by a Handler that re-posts message 1 each second. Next needs a non-empty code
 * and passes phone, user id and code to ModifyPayPwdTwoFragment through the host
 * ModifyPayPwdActivity.
 */
package com.valvito.freshsale.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IModifyPayPwdOneContract;
import com.valvito.freshsale.activity.main.fragment.BaseFragment;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdOnePresenter;
import com.valvito.freshsale.utils.StringUtils;
import com.valvito.freshsale.utils.ToastHelper;

/**
 * First step of changing the pay password: a code is sent to the account's phone, and the typed
 * code goes on to step two.
 */
public class ModifyPayPwdOneFragment extends BaseFragment<IModifyPayPwdOneContract.View, ModifyPayPwdOnePresenter>
        implements IModifyPayPwdOneContract.View {

    private TextView mGetValidAction;
    private EditText mValideCode;
    private String userPhone;
    private String userId;
    private Handler mHandler;
    /**
     * Seconds left in the countdown; each accepted send resets it to 60.
     */
    private int count = 60;

    /**
     * Either value may be null; the fragment then shows an empty phone and sends the request with
     * null.
     */
    public static ModifyPayPwdOneFragment getFragment(String phone, String userId) {
        ModifyPayPwdOneFragment fragment = new ModifyPayPwdOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userPhone = bundle.getString("phone");
            userId = bundle.getString("userId");
        }
        View view = getView();
        ((TextView) view.findViewById(R.id.payPwdPhone)).setText(userPhone);
        mValideCode = view.findViewById(R.id.payPwdValidCode);
        mGetValidAction = view.findViewById(R.id.payPwdGetValid);
        // 60 秒倒计时，结束后恢复获取验证码
        mHandler = new Handler(msg -> {
            // Trace: a send sets 60 and posts at once, so the label shows 59 and the next tick is
            // queued; at 1 it drops to 0 and queues once more, and the tick at 0 restores the
            // label and queues nothing, which lets hasMessages report idle again.
            if (count > 0) {
                count--;
                mGetValidAction.setText(StringUtils.countDownText(count));
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                mGetValidAction.setText(R.string.login_phone_get_valid);
            }
            return false;
        });
        mGetValidAction.setOnClickListener(v -> {
            // While the countdown runs its next tick is queued; the code was sent already.
            if (mHandler.hasMessages(1)) {
                return;
            }
            getPresenter().getValid(userPhone);
            // Reset before the first tick so a second send starts again from 60.
            count = 60;
            mHandler.sendEmptyMessage(1);
        });
        view.findViewById(R.id.payPwdNextAction).setOnClickListener(v -> {
            // Only emptiness is checked here; the typed code goes on unchanged.
            if (TextUtils.isEmpty(mValideCode.getText().toString())) {
                ToastHelper.show(getContext(), R.string.login_phone_valid_hint);
                return;
            }
            showNextStep();
        });
    }

    @Override
    public ModifyPayPwdOnePresenter createPresenter() {
        return new ModifyPayPwdOnePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_setting_pay_pwd_step_one;
    }

    @Override
    public void onGetValideCode(String data) {
        ToastHelper.show("已发送验证码");
    }

    @Override
    public void showNextStep() {
        ModifyPayPwdActivity activity = (ModifyPayPwdActivity) getActivity();
        // When the host is gone or finishing, the step simply does not advance.
        if (activity != null && !activity.isFinishing()) {
            activity.toNextStep(ModifyPayPwdTwoFragment.getFragment(userPhone, userId, mValideCode.getText().toString()));
        }
    }
}
