/*
 * Hosts the pay-password change in R.id.modifyPayPwdContainer, one fragment per step: initView
 * reads the "user" extra and opens the code step, and each step moves on by calling toNextStep
 * with the next fragment.
 */
package com.valvito.freshsale.activity.account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.http.response.ResUser;

/**
 * Hosts the three steps of setting the pay password: SMS code, new password, password again.
 */
public class ModifyPayPwdActivity extends BaseActivity {

    private ResUser mUser;

    public static void startModifyPayPwdActivity(Context context, ResUser user) {
        Intent intent = new Intent(context, ModifyPayPwdActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mUser = (ResUser) getIntent().getSerializableExtra("user");
        toFirstStep();
    }

    /** 步骤一：获取验证码 */
    public void toFirstStep() {
        // With no user the step still opens, given a null phone and id.
        toNextStep(ModifyPayPwdOneFragment.getFragment(mUser != null ? mUser.mobile : null,
                mUser != null ? String.valueOf(mUser.id) : null));
    }

    public void toNextStep(Fragment fragment) {
        // Each step replaces the previous one and none is added to the back stack, so Back leaves
        // the whole activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.modifyPayPwdContainer, fragment)
                .commit();
    }

    @Override
    public String getTitleName() {
        return "修改支付密码";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_modify_pay_pwd;
    }
}
