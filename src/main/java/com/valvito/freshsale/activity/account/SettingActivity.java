package com.valvito.freshsale.activity.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseActivity;
import com.valvito.freshsale.activity.WebViewActivity;
import com.valvito.freshsale.activity.login.ForgetPwdActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResUser;
import com.valvito.freshsale.utils.DialogUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Settings screen that links to password changes, cache clearing, about, privacy and logout.
 * initView first injects the user proxy, event bus and database, then reads the user passed by the
 * starter. The cache and logout actions each confirm through a two-button dialog before running.
 * Logout calls the server, clears the stored user and cookies, notifies cart listeners, and
 * returns to MainActivity.
 */
public class SettingActivity extends BaseActivity {

    @Inject
    UserProxy mProxy;
    @Inject
    RxBus mRxBus;
    @Inject
    AppDataBase db;

    /**
     * Passed on to the pay-password flow; null if the activity was started without the "user"
     * extra.
     */
    private ResUser mUser;

    public static void startSettingActivity(Context context, ResUser user) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Must run before any click handler, since the injected fields stay null until then.
        MyApplication.getApp().appComponent().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            mUser = (ResUser) intent.getSerializableExtra("user");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public String getTitleName() {
        return "设置";
    }

    @OnClick(R.id.setting_modify_pwd)
    public void goToModifyPasswordPage() {
        // The second argument opens the forgot-password screen in its modify mode.
        ForgetPwdActivity.startForgetPwdActivity(this, true);
    }

    /**
     * The pay-password row and the portrait action both open this same confirmation.
     */
    @OnClick({R.id.setting_pay_pwd, R.id.setting_portrait_action})
    public void goToModifyPayPasswordPage() {
        DialogUtils.showTwoButtonDialog(this, "修改支付密码？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ModifyPayPwdActivity.startModifyPayPwdActivity(SettingActivity.this, mUser);
            }
        }).show();
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.setting_clear_cache, R.id.setting_clear_cache_value})
    public void clearCache() {
        DialogUtils.showTwoButtonDialog(this, "确定要清除缓存？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // defer runs the deletions at subscription time, so they happen on the io thread
                // instead of the click thread.
                Single.defer(() -> {
                    // Only the address-search and tag tables are emptied; user data is kept.
                    db.addressSearchDao().deleteAll();
                    db.tagDao().deleteAll();
                    return Single.just(true);
                }).subscribeOn(Schedulers.io())
                        .subscribe();

                dialog.dismiss();
            }
        }).show();

    }

    @OnClick({R.id.setting_about_us})
    public void aboutUs() {
        startActivity(new Intent(this, AboutUsAcitivity.class));
    }

    @OnClick(R.id.setting_privacy)
    public void privacyInfo() {
        WebViewActivity.startWebView(this, "http://shop.example/shop/html/privacy.html");
    }

    @OnClick(R.id.setting_logout)
    public void logOut() {
        DialogUtils.showTwoButtonDialog(this, "确定退出当前账号？", "确定", "取消", new DialogInterface.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //登出 本地删除用户信息、cookies信息
                mProxy.logout().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // The user table is cleared on its own thread so the database delete
                            // stays off the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    db.userDao().deleteAll();
                                }
                            }).start();
                            // Cookies are removed along with the stored user so the next request
                            // is unauthenticated.
                            Utils.deleteCookie(SettingActivity.this);
                            // Listeners for cart count events can refresh now that no user is
                            // signed in.
                            mRxBus.post(new Event.CartNumEvent());
                            Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }, SettingActivity.this::showError);
            }
        }).show();
    }
}
