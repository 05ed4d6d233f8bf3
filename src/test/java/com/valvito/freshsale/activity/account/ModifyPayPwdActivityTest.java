/*
 * Sets a pay password through the settings page's three-step screen, then pays a freshly placed
 * order from the wallet to see which password the payment accepts. The steps are: request an SMS
 * code and enter it, type six digits, then repeat them. Each test logs a phone in via settings and
 * creates an unpaid order with that session before touching the password. The first wallet attempt
 * always types 123456 inside payFromWallet, so its toast shows how a wrong or unset password is
 * handled. Server queries made with token() then confirm the order status and the remaining
 * balance.
 */
package com.valvito.freshsale.activity.account;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvito.freshsale.AccountTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.order.PayFinishActivity;
import com.valvito.freshsale.activity.order.PayMethodActivity;

import org.junit.Test;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModifyPayPwdActivityTest extends AccountTestBase {

    @Test
    public void aPayPasswordSetInThreeStepsIsTheOneTheWalletPaymentTakes() {
        // The order is created after settings() because settings() performs the login, so token()
        // already carries this phone's session when order/v2/add is called.
        SettingActivity setting = settings("13900000001");
        JsonObject order = unpaidOrder("13900000001");
        ModifyPayPwdActivity steps = payPassword(setting);
        // The screen fills in the logged-in user's phone itself; only the code has to be typed.
        assertEquals("13900000001", text(steps, R.id.payPwdPhone));
        click(steps, R.id.payPwdGetValid);
        assertEquals("已发送验证码", toast());
        // The code is read right after the first tap so that the repeated tap below can be checked
        // not to replace it.
        String code = ShopServer.lastCode("13900000001");
        // while the button counts down, a tap sends no second code: the first one still holds
        click(steps, R.id.payPwdGetValid);
        type(steps, R.id.payPwdValidCode, code);
        click(steps, R.id.payPwdNextAction);
        // The first six keys set the password and the second six repeat it; only a matching repeat
        // finishes the screen.
        keys(steps.findViewById(R.id.KeyboardView_pay), "246802");
        keys(steps.findViewById(R.id.KeyboardView_pay), "246802");
        assertTrue(steps.isFinishing());

        // payFromWallet types 123456, which differs from 246802, so this payment is refused and
        // the order stays unpaid.
        PayMethodActivity pay = payFromWallet(setting, order);
        assertEquals("付款密码不正确", toast());
        assertEquals(0, paid(order));
        // Submitting again on the same payment screen reopens the pay dialog for a second try.
        click(pay, R.id.submitAction);
        keys(payDialog(pay), "246802");
        assertEquals("付款成功", toast());
        assertEquals(PayFinishActivity.class.getName(), started().getComponent().getClassName());
        // paid() reads the order's status code: 0 before any accepted payment, 1 after.
        assertEquals(1, paid(order));
        double left = server("userCenter/money", token()).get("data").getAsDouble();
        // The balance must drop by exactly the order total, e.g. a total of 5.8 leaves 494.2; the
        // 0.001 delta absorbs the float rounding of total_amount.
        assertEquals(500 - order.get("total_amount").getAsDouble(), left, 0.001);
    }

    @Test
    public void aMismatchedRepeatOrAnUnsetPayPasswordSendsNothing() {
        SettingActivity setting = settings("13800138000");
        JsonObject order = unpaidOrder("13800138000");
        ModifyPayPwdActivity steps = payPassword(setting);
        click(steps, R.id.payPwdGetValid);
        type(steps, R.id.payPwdValidCode, ShopServer.lastCode("13800138000"));
        click(steps, R.id.payPwdNextAction);
        keys(steps.findViewById(R.id.KeyboardView_pay), "111111");
        keys(steps.findViewById(R.id.KeyboardView_pay), "222222");
        // A mismatched repeat shows this toast and keeps the screen open, so no password is
        // stored.
        assertEquals("两次输入的密码不一致!", toast());
        assertFalse(steps.isFinishing());

        // the wallet asks for a pay password first; the one typed goes nowhere
        payFromWallet(setting, order);
        assertEquals("请设置付款密码", toast());
        assertEquals(0, paid(order));
        // Gson's get returns null only when the member is missing, so the refreshed user must
        // carry no pay_pass field at all.
        assertNull(server("login/refresh", token()).getAsJsonObject("data").getAsJsonObject("user").get("pay_pass"));
    }

    /**
     * Logs the phone in and opens settings for the stored user, using what login returns as the
     * starting context.
     */
    private static SettingActivity settings(String phone) {
        SettingActivity.startSettingActivity(login(phone), storedUser());
        return next(SettingActivity.class);
    }

    /**
     * The pay-password row first asks for confirmation in a dialog; only the positive answer
     * starts ModifyPayPwdActivity.
     */
    private static ModifyPayPwdActivity payPassword(SettingActivity setting) {
        click(setting, R.id.setting_pay_pwd);
        answer(AlertDialog.BUTTON_POSITIVE);
        return next(ModifyPayPwdActivity.class);
    }

    /** A pick-up order of one bag of oranges, not paid yet. */
    private static JsonObject unpaidOrder(String phone) {
        // psJson lists the order lines as a JSON array; the station fields make it a pick-up with
        // the user's own phone as the contact, and the returned data object supplies the id and
        // total_amount used later.
        return server("order/v2/add", token(), "psJson", "[{pid:102,amount:1,skuId:1011}]",
                "station.stationId", "1", "station.contactTel", phone).getAsJsonObject("data");
    }

    /** The order's payment screen, account balance chosen, paid with 123456. */
    private static PayMethodActivity payFromWallet(SettingActivity from, JsonObject order) {
        PayMethodActivity.startPayMethodActivity(from, order.get("id").getAsString(),
                order.get("total_amount").getAsFloat(), false);
        PayMethodActivity pay = next(PayMethodActivity.class);
        // The balance option must be picked before submit, which opens the password dialog.
        click(pay, R.id.payWithAccountCard);
        click(pay, R.id.submitAction);
        keys(payDialog(pay), "123456");
        return pay;
    }

    private static View payDialog(PayMethodActivity pay) {
        // The dialog exists only after submit has been tapped; before that the lookup by the
        // "payDialog" tag finds no fragment.
        DialogFragment dialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("payDialog");
        return dialog.getDialog().findViewById(R.id.KeyboardView_pay);
    }

    private static int paid(JsonObject order) {
        return server("order/queryStatus", token(), "orderId", order.get("id").getAsString()).get("data").getAsInt();
    }
}
