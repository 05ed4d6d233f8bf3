/*
 * First entry of the new pay password, as a plain support Fragment without a presenter. onCreate
 * reads phone, userId and verification code from the arguments. onCreateView inflates the step-two
 * layout, and onViewCreated binds the views and then wires the keyboard. Confirming or filling the
 * field hands all three values plus the typed password to step three through the host activity.
 */
package com.valvito.freshsale.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvito.freshsale.Constants;
import com.valvito.freshsale.R;
import com.valvito.freshsale.view.Keyboard;
import com.valvito.freshsale.view.PayEditText;

public class ModifyPayPwdTwoFragment extends Fragment {

    @BindView(R.id.payEditPwd)
    PayEditText payEditText;

    @BindView(R.id.KeyboardView_pay)
    Keyboard keyboard;

    private String userPhone;
    private String userId;
    private String pwd;
    private String validCode;

    /**
     * Same bundle keys as the step-three factory, since the values are passed on unchanged.
     */
    public static ModifyPayPwdTwoFragment getFragment(String phone,String userId,String code){
        ModifyPayPwdTwoFragment fragment = new ModifyPayPwdTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("userId",userId);
        bundle.putString("valicode",code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            userPhone = bundle.getString("phone");
            userId = bundle.getString("userId");
            validCode = bundle.getString("valicode");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before initView, which dereferences payEditText and keyboard; no
        // Unbinder is kept, so the bound fields are never cleared.
        ButterKnife.bind(this,view);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_pay_pwd_step_two,container,false);
    }

    private void initView(){
        keyboard.setKeyboardKeys(Constants.KEY);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // 9 removes the last digit, 11 confirms, other keys add a digit
                if (position < 11 && position !=9) {
                    payEditText.add(value);
                } else if (position ==9) {
                    payEditText.remove();
                } else if(position ==11){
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

    private void toNextStep(){
        // 进入步骤三
        ModifyPayPwdActivity activity = (ModifyPayPwdActivity) getActivity();
        // Skips the transition when the fragment is detached or the host is closing, avoiding a
        // fragment transaction on a finishing activity.
        if(activity != null && !activity.isFinishing()){
            // The typed password becomes the "pwd" argument that step three checks the repeat
            // against.
            activity.toNextStep(ModifyPayPwdThreeFragment.getFragment(userPhone,userId,validCode,pwd));
        }
    }
}
