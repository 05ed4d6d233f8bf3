/*
 * Shows the fixed about-us layout titled 关于我们; initView sets nothing up, so the whole screen comes
 * from the layout.
 */
package com.valvito.freshsale.activity.account;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;

/**
 * 关于我们: a static page opened from the settings.
 */
public class AboutUsAcitivity extends BaseActivity {

    @Override
    public void initView() {
    }

    @Override
    public String getTitleName() {
        return "关于我们";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }
}
