/*
 * Checks the me tab of MainActivity. As a guest it offers the login; the login screen then signs
 * in with the code read from ShopServer, and each entry is checked against the screen it starts. A
 * second test drops the server's sessions so a request answers 401, and checks that the stored
 * token is cleared and the login screen started, both from the account screen and on opening the
 * app. AccountTestBase supplies open, next, login, token and the server call helpers.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valvito.freshsale.AccountTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.account.AccountInfoActivity;
import com.valvito.freshsale.activity.account.SettingActivity;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.AccountBalanceActivity;
import com.valvito.freshsale.activity.me.AccountPageActivity;
import com.valvito.freshsale.activity.me.AddressManageActivity;
import com.valvito.freshsale.activity.me.FeedbackActivity;
import com.valvito.freshsale.activity.me.InviteFriendActivity;
import com.valvito.freshsale.activity.me.MyCouponActivity;
import com.valvito.freshsale.activity.me.SystemMessageActivity;
import com.valvito.freshsale.activity.me.UserPointActivity;
import com.valvito.freshsale.activity.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmenetTest extends AccountTestBase {

    @Test
    public void theMeTabOffersTheLoginThenShowsTheUserAndOpensEachEntry() {
        MainActivity main = open(MainActivity.class);
        // As a guest, the name view invites a login, the balance shows zero and the message count
        // is hidden.
        assertEquals("点击登录", text(main, R.id.fragment_me_user_name_text_view));
        assertEquals("¥0.00\n余额", text(main, R.id.fragment_me_wallet_text_view));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_me_message_num_text_view).getVisibility());
        // Buying membership needs a user: the click only toasts and starts no activity.
        click(main, R.id.goBuyVipAction);
        assertEquals("请先登录", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(main, R.id.fragment_me_user_name_text_view);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.inputPhoneNum, "13900000001");
        // Requesting the code makes the server hold one for this number, and lastCode returns it
        // for the password field.
        click(login, R.id.getValidOrPwd);
        type(login, R.id.password, ShopServer.lastCode("13900000001"));
        click(login, R.id.loginAction);
        // A coupon is saved for the new session straight on the server, so the coupon count below
        // reads 1; 200 is the expected status code.
        assertEquals(200, code(server("userCoupon/save", token(), "couponId", "1")));

        // next() picks up the MainActivity that the successful login started.
        main = next(MainActivity.class);
        assertEquals("会员小鲜", text(main, R.id.fragment_me_user_name_text_view));
        assertEquals("高级会员", text(main, R.id.fragment_me_user_account_type_text_view));
        assertEquals("会员有效期至：2099-12-31 23:59:59", text(main, R.id.vipDesc));
        assertEquals("去续费", text(main, R.id.goBuyVipAction));
        assertEquals("¥500.00\n余额", text(main, R.id.fragment_me_wallet_text_view));
        assertEquals("3000\n积分", text(main, R.id.fragment_me_jifen_text_view));
        assertEquals("1\n优惠券", text(main, R.id.fragment_me_coupon_text_view));
        // Two unread messages wait for this user, so the count view is shown.
        assertEquals("2", text(main, R.id.fragment_me_message_num_text_view));

        // Each entry holds a view id and, for the five order views, the expected position extra;
        // screens gives the activity for the entry at the same index, so both arrays must keep the
        // same length and order.
        int[][] entries = {
                {R.id.fragment_me_user_config_image_view}, {R.id.fragment_me_user_account_message_image_view},
                {R.id.fragment_me_message_num_text_view}, {R.id.goBuyVipAction}, {R.id.fragment_me_wallet_text_view},
                {R.id.fragment_me_coupon_text_view}, {R.id.fragment_me_jifen_text_view},
                {R.id.fragment_me_all_order_text_view, 0}, {R.id.fragment_me_wait_to_pay_text_view, 1},
                {R.id.fragment_me_wait_to_receive_text_view, 2}, {R.id.fragment_me_wait_to_ziti_view, 3},
                {R.id.fragment_me_wait_to_assess_text_view, 4}, {R.id.fragment_me_address_text_view},
                {R.id.fragment_me_feedback_text_view}, {R.id.fragment_me_invite_text_view},
                {R.id.fragment_me_user_icon_image_view}, {R.id.fragment_me_user_account_type_text_view},
                {R.id.fragment_me_user_account_manage_text_view}};
        Class<?>[] screens = {SettingActivity.class, SystemMessageActivity.class, SystemMessageActivity.class,
                AccountPageActivity.class, AccountBalanceActivity.class, MyCouponActivity.class, UserPointActivity.class,
                OrderListActivity.class, OrderListActivity.class, OrderListActivity.class, OrderListActivity.class,
                OrderListActivity.class, AddressManageActivity.class, FeedbackActivity.class, InviteFriendActivity.class,
                AccountInfoActivity.class, AccountInfoActivity.class, AccountInfoActivity.class};
        // Each click is checked only through the next started intent, so the me tab's views stay
        // in reach for the next click.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i][0]);
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the order entries carry a second element, positions 0 to 4, which the intent
            // must carry as position.
            if (entries[i].length > 1) {
                assertEquals(entries[i][1], intent.getIntExtra("position", -1));
            }
        }
        // The contact entry starts no activity; it adds a child fragment tagged time instead.
        click(main, R.id.fragment_me_contact_text_view);
        assertNotNull(meTab(main).getChildFragmentManager().findFragmentByTag("time"));
    }

    @Test
    public void aCallAnsweredWith401SendsTheUserToTheLoginScreen() throws Exception {
        // The activity returned by login() is what starts the account screen, with the stored user
        // passed in.
        AccountInfoActivity.startAccountInfoActivity(login("13800138000"), storedUser());
        AccountInfoActivity info = next(AccountInfoActivity.class);
        ShopServer.reset(); // the server no longer knows the session
        // Choosing a sex sends an update, which the reset server answers with 401.
        click(info, R.id.accountInfoSexLayer);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();
        // On 401 the token is dropped and the login screen is started.
        assertNull(token());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        login("13800138000");
        ShopServer.reset();
        // Opening the app with the forgotten session meets the same 401 handling, and the wallet
        // stays at zero.
        MainActivity main = open(MainActivity.class);
        assertNull(token());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("¥0.00\n余额", text(main, R.id.fragment_me_wallet_text_view));
        // the requests that each answer 401 share one login screen
        ActivityInfo loginScreen = main.getPackageManager().getActivityInfo(new ComponentName(main, LoginActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, loginScreen.launchMode);
    }

    /**
     * Returns the first MeFragmenet attached to the activity, and fails the test with an
     * AssertionError if none is.
     */
    private static MeFragmenet meTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragmenet) {
                return (MeFragmenet) f;
            }
        }
        throw new AssertionError("no me tab");
    }
}
