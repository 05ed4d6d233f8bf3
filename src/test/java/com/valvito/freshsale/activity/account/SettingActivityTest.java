/*
 * Drives the settings page end to end. It opens the privacy and about pages, clears the cache,
 * which must empty the Room tag table, and logs out. Logout must end the session on the server,
 * reset the cart tab, return to MainActivity and drop the stored user. The second test cuts the
 * network by sending new connections to an unreachable local proxy, and checks that the failed
 * logout leaves the session and the page as they were.
 */
package com.valvito.freshsale.activity.account;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.valvito.freshsale.AccountTestBase;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.WebViewActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.presenter.LoginPresenter;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.db.TagBean;

import org.junit.Test;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AccountTestBase {

    @Test
    public void settingsShowThePagesClearTheCacheAndLogOut() {
        login("13800138000");
        String session = token();
        // Two units of one product form one cart line, which the tab later shows as 购物车(1).
        assertEquals(200, code(server("cart/add", session, "pid", "101", "amount", "2")));
        // The test reaches the app's Room database through the mDb field of a LoginPresenter.
        AppDataBase db = new LoginPresenter().mDb;
        TagBean tag = new TagBean();
        tag.tagName = "苹果";
        tag.createTime = 1;
        // The insert runs on the io scheduler and blockingGet waits for it, since Room refuses
        // queries on the main thread by default.
        Single.fromCallable(() -> db.tagDao().inserTag(tag)).subscribeOn(Schedulers.io()).blockingGet();

        MainActivity main = open(MainActivity.class);
        // Tab index 2 is the cart tab; its count is checked again after logout.
        assertEquals("购物车(1)", main.<TabLayout>findViewById(R.id.activity_home_tab_layout)
                .getTabAt(2).getText().toString());
        click(main, R.id.fragment_me_user_config_image_view);
        SettingActivity setting = next(SettingActivity.class);

        click(setting, R.id.setting_privacy);
        WebViewActivity privacy = next(WebViewActivity.class);
        assertEquals("http://shop.example/shop/html/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        click(setting, R.id.setting_about_us);
        assertEquals("关于我们", next(AboutUsAcitivity.class).getTitleName());

        click(setting, R.id.setting_clear_cache);
        answer(AlertDialog.BUTTON_POSITIVE);
        // After the confirmed clear, the tag query must return an empty list.
        assertTrue(db.tagDao().getTag().subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        click(setting, R.id.setting_logout);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertNull(token());
        // The old token being refused with 401 shows that the logout reached the server, not just
        // the local state.
        assertEquals(401, code(server("userCenter/info", session)));
        assertEquals("购物车", main.<TabLayout>findViewById(R.id.activity_home_tab_layout)
                .getTabAt(2).getText().toString());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        // The stored user is checked only once waitFor sees it gone, rather than straight after
        // the logout tap.
        waitFor(() -> storedUser() == null);
        assertNull(storedUser());
    }

    @Test
    public void aLogOutWithNoNetworkKeepsTheUserLoggedIn() {
        login("13800138000");
        SettingActivity setting = open(SettingActivity.class);
        // the network is down: every new connection goes to a proxy that is not there
        MyApplication.getApp().appComponent().getOKHttpClient().connectionPool().evictAll();
        String[] schemes = {"http", "https"};
        for (String scheme : schemes) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        try {
            click(setting, R.id.setting_logout);
            answer(AlertDialog.BUTTON_POSITIVE);
        } finally {
            for (String scheme : schemes) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            }
        }
        // The session token survives and the page stays open when logout cannot reach the server.
        assertNotNull(token());
        assertFalse(setting.isFinishing());
    }
}
