/*
 * Covers the login screen's four ways in: SMS code, account password, WeChat with phone binding,
 * and resetting a forgotten password. It also covers the input checks that stop a request before
 * anything is sent. Codes come from ShopServer.lastCode, and each result is checked three ways: on
 * the server with token(), in the stored user, and on the screen opened next. ForgetPwdActivity
 * serves both the reset from the login screen and the change from settings; setPassword fills
 * either the same way.
 */
package com.valvito.freshsale.activity.login;

import android.app.AlertDialog;
import android.os.Looper;

import com.valvito.freshsale.AccountTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.account.SettingActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.http.response.ResUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AccountTestBase {

    /**
     * Several tests log this phone in; the seeded account used for password logins is a separate
     * number.
     */
    private static final String PHONE = "13800138000";

    /** The login screen as the "me" tab of a logged-out app opens it. */
    private static LoginActivity loginFromMeTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.fragment_me_user_name_text_view);
        return next(LoginActivity.class);
    }

    @Test
    public void anSmsCodeLogsInANewPhoneAndTheAppUsesTheSession() {
        LoginActivity login = loginFromMeTab();
        type(login, R.id.inputPhoneNum, PHONE);
        click(login, R.id.getValidOrPwd);
        assertEquals("已发送验证码", toast());
        // Right after a code is sent, the button label counts down from 59 seconds.
        assertEquals("59秒后重新获取", text(login, R.id.getValidOrPwd));

        // In SMS mode the code goes into the password field; account mode uses password1 instead.
        type(login, R.id.password, ShopServer.lastCode(PHONE));
        click(login, R.id.loginAction);
        assertEquals(200, code(server("userCenter/info", token())));
        ResUser user = storedUser();
        assertEquals(PHONE, user.mobile);
        // After login the push tags hold exactly one entry, the user's id as a string.
        assertEquals(Collections.singleton(String.valueOf(user.id)), pushTags());
        assertTrue(login.isFinishing());

        // the main screen the login opens asks the server for the user's wallet with the saved authmark
        MainActivity main = next(MainActivity.class);
        assertEquals("鲜友8000", text(main, R.id.fragment_me_user_name_text_view));
        // The wallet label puts the amount and 余额 on two lines.
        assertEquals("¥200.00\n余额", text(main, R.id.fragment_me_wallet_text_view));
    }

    @Test
    public void aPasswordLogsInTheSeededUserAndAWrongOneIsRefused() {
        LoginActivity login = loginFromMeTab();
        // Account mode must be selected first, since its password field is password1.
        click(login, R.id.loginWithAccount);
        type(login, R.id.inputPhoneNum, "13900000001");
        type(login, R.id.password1, "654321");
        click(login, R.id.loginAction);
        assertEquals("手机号或密码错误", toast());
        // A refused login stores no token.
        assertNull(token());

        type(login, R.id.password1, "123456");
        click(login, R.id.loginAction);
        assertEquals(200, code(server("userCenter/info", token())));
        assertEquals("会员小鲜", storedUser().name);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theInputChecksShowTheirMessagesAndSendNothing() {
        // Opened directly, not from the me tab, because only the checks matter here.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.getValidOrPwd);
        assertEquals("请输入正确的手机号", toast());
        click(login, R.id.loginAction);
        assertEquals("请输入正确的手机号", toast());
        // Ten digits is not a valid phone, so no code is issued and lastCode stays null.
        type(login, R.id.inputPhoneNum, "1380013800");
        click(login, R.id.getValidOrPwd);
        assertEquals("请输入正确的手机号", toast());
        assertNull(ShopServer.lastCode("1380013800"));

        type(login, R.id.inputPhoneNum, PHONE);
        click(login, R.id.loginAction);
        // A valid phone with no code entered is refused before any request.
        assertEquals("请输入验证码", toast());
        // while the button counts down, a tap sends no second code; a minute later it sends one
        click(login, R.id.getValidOrPwd);
        String code = ShopServer.lastCode(PHONE);
        click(login, R.id.getValidOrPwd);
        assertEquals(code, ShopServer.lastCode(PHONE));
        // Advancing the main looper 61 seconds runs the countdown past its end, so the button
        // resets and can send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(login, R.id.getValidOrPwd));
        click(login, R.id.getValidOrPwd);
        // The new tap issues a different code.
        assertNotEquals(code, ShopServer.lastCode(PHONE));

        click(login, R.id.loginWithAccount);
        type(login, R.id.inputPhoneNum, PHONE);
        click(login, R.id.loginAction);
        // Account mode with a phone but no password is refused, and still no token exists.
        assertEquals("请输入密码", toast());
        assertNull(token());
    }

    @Test
    public void wechatSignInBindsAPhoneAndLaterLogsInWithoutOne() {
        LoginActivity login = open(LoginActivity.class);
        // A WeChat sign-in first lands on the phone-binding screen.
        click(login, R.id.loginWithWechat);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        // leaving the binding asks to log in with WeChat alone, which an unbound WeChat cannot
        shadowOf(bind).clickMenuItem(android.R.id.home);
        assertEquals("不绑定手机号，直接登录？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("该微信尚未绑定手机号", toast());
        assertNull(token());

        type(bind, R.id.inputPhoneNum, PHONE);
        click(bind, R.id.getValidOrPwd);
        String code = ShopServer.lastCode(PHONE);
        // while the button counts down, a tap sends no second code: the first one still holds
        click(bind, R.id.getValidOrPwd);
        type(bind, R.id.password, code);
        click(bind, R.id.submitAction);
        // The session from the bind is kept to compare with the later WeChat-only login.
        String bound = token();
        assertEquals(200, code(server("userCenter/info", bound)));
        assertEquals("微信用户", storedUser().name);
        assertEquals(PHONE, storedUser().mobile);
        // A successful bind opens MainActivity.
        next(MainActivity.class);

        // the next WeChat sign-in may skip the binding: the server knows the WeChat user now
        login = open(LoginActivity.class);
        click(login, R.id.loginWithWechat);
        bind = next(BindPhoneActivity.class);
        shadowOf(bind).clickMenuItem(android.R.id.home);
        answer(AlertDialog.BUTTON_POSITIVE);
        // The WeChat-only login gets a new session, different from the one the bind produced.
        assertNotEquals(bound, token());
        assertEquals(200, code(server("userCenter/info", token())));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetWithACodeAndAChangedOneWithAnother() {
        LoginActivity login = loginFromMeTab();
        click(login, R.id.loginWithAccount);
        click(login, R.id.getValidOrPwd1);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        assertEquals("忘记密码", forget.getTitleName());
        setPassword(forget, "13900000001", "654321");
        // A finished reset leads back to a LoginActivity, where the new password is tried.
        login = next(LoginActivity.class);
        click(login, R.id.loginWithAccount);
        type(login, R.id.inputPhoneNum, "13900000001");
        type(login, R.id.password1, "654321");
        click(login, R.id.loginAction);
        assertEquals(200, code(server("userCenter/info", token())));

        // Settings is opened for the user just logged in, so the password change runs for that
        // account.
        SettingActivity.startSettingActivity(login, storedUser());
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.setting_modify_pwd);
        ForgetPwdActivity modify = next(ForgetPwdActivity.class);
        assertEquals("修改密码", modify.getTitleName());
        setPassword(modify, "13900000001", "fresh2024");
        assertTrue(modify.isFinishing());
        // Logins without a token confirm the change: the old password is refused with 400 and the
        // new one accepted with 200.
        assertEquals(400, code(server("login", null, "username", "13900000001", "password", "654321")));
        assertEquals(200, code(server("login", null, "username", "13900000001", "password", "fresh2024")));
    }

    /**
     * Fills phone, fetched code and new password, then submits; the code goes into the password
     * field and the new password into passwordAagin.
     */
    private static void setPassword(ForgetPwdActivity screen, String phone, String password) {
        type(screen, R.id.inputPhoneNum, phone);
        click(screen, R.id.getValidOrPwd);
        String code = ShopServer.lastCode(phone);
        // while the button counts down, a tap sends no second code: the first one still holds
        click(screen, R.id.getValidOrPwd);
        type(screen, R.id.password, code);
        type(screen, R.id.passwordAagin, password);
        click(screen, R.id.submitAction);
    }
}
