/*
 * Takes the repeated pay password on the last step of changing it and sends it for the change.
 * getFragment packs phone, userId, verification code and the password typed on the step before
 * into the arguments bundle, and initView unpacks them under the same keys before wiring the
 * keyboard and the input field. Pressing the confirm key or filling the field calls toNextStep. It
 * compares the new entry with the earlier one, ignoring case, and either asks the presenter to
 * modify the pay password or shows a mismatch toast. The presenter reports success through
 * onFinish, which closes the host activity.
 */
package com.valvito.freshsale.activity.account;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.Constants;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IModifyPayPwdTwoContract;
import com.valvito.freshsale.activity.main.fragment.BaseFragment;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdTwoPresenter;
import com.valvito.freshsale.utils.ToastHelper;
import com.valvito.freshsale.view.Keyboard;
import com.valvito.freshsale.view.PayEditText;

public class ModifyPayPwdThreeFragment extends BaseFragment<IModifyPayPwdTwoContract.View,
        ModifyPayPwdTwoPresenter>
        implements IModifyPayPwdTwoContract.View {

    @BindView(R.id.payEditPwd)
    PayEditText payEditText;

    @BindView(R.id.KeyboardView_pay)
    Keyboard keyboard;

    /**
     * Filled only from the arguments bundle in initView; stays null if the fragment was created
     * without getFragment.
     */
    private String userPhone;
    private String userId;
    /**
     * Latest entry, set by either the confirm key or the input-finished callback just before
     * toNextStep reads it.
     */
    private String pwd;
    /**
     * Password typed on the previous step, which the new entry must match.
     */
    private String pwdBefore;
    private String validCode;

    public static ModifyPayPwdThreeFragment getFragment(String phone,String userId,String code,String pwd){
        ModifyPayPwdThreeFragment fragment = new ModifyPayPwdThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("userId",userId);
        // The key is spelled "valicode" here and in initView; both must change together or
        // validCode reads back null.
        bundle.putString("valicode",code);
        bundle.putString("pwd",pwd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // With no bundle every argument field stays null, and toNextStep then compares against a
        // null earlier password.
        if(bundle != null){
            userPhone = bundle.getString("phone");
            userId = bundle.getString("userId");
            validCode = bundle.getString("valicode");
            pwdBefore = bundle.getString("pwd");
        }

        // The keyboard shows Constants.KEY, so position values below refer to indexes in that
        // array.
        keyboard.setKeyboardKeys(Constants.KEY);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // 9 removes the last digit, 11 confirms, other keys add a digit
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 9) {
                    payEditText.remove();
                } else if (position ==11) {
                    // Confirming reads whatever is typed so far, so a partly filled field is still
                    // compared.
                    pwd = payEditText.getText();
                    toNextStep();
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psw) {
                pwd = psw;
                toNextStep();
            }
        });
    }

    /**
     * Contract callback target; the step-two presenter and contract are reused for this step.
     */
    @Override
    public ModifyPayPwdTwoPresenter createPresenter() {
        return new ModifyPayPwdTwoPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_setting_pay_pwd_step_three;
    }

    /**
     * Guards against the fragment already being detached, when getActivity returns null.
     */
    @Override
    public void onFinish() {
        Activity activity = getActivity();
        if(activity != null){
            activity.finish();
        }
    }

    @OnClick(R.id.setting_pay_pwd_action)
    public void backToModify(){
        // The cast assumes the host is ModifyPayPwdActivity; any other host throws
        // ClassCastException here.
        ModifyPayPwdActivity activity = (ModifyPayPwdActivity)getActivity();
        if(activity != null){
            activity.toFirstStep();
        }
    }


    private void toNextStep(){
        // With mismatched input no request is sent and the user stays on this step to retype.
        if(pwd.equalsIgnoreCase(pwdBefore)){
            getPresenter().modifyPayPwd(userPhone,validCode, pwd);
        }else{
            // The toast text says the two entered passwords do not match.
            ToastHelper.show("两次输入的密码不一致!");
        }
    }

}
