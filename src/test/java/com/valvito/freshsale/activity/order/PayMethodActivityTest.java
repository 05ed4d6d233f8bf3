/*
 * Checks the payment screen for a freshly placed order. It covers paying from the wallet balance
 * with the pay password, WeChat Pay and Alipay leaving the order unpaid, and the password rules.
 * Each test logs in, sets a default address, places 2 of goods 108 and opens the screen with the
 * extras shown in payScreenFor. Results are read back from the server as the order status, where
 * 10 is unpaid and 11 paid, and as the wallet balance.
 */
package com.valvito.freshsale.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.valvito.freshsale.CheckoutTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.AccountBalanceActivity;
import com.valvito.freshsale.http.response.ResOrderDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayMethodActivityTest extends CheckoutTestBase {

    /** The pay screen as the order confirmation opens it for a new order of 2 x 散养土鸡蛋 (¥36.60 for a VIP). */
    private static PayMethodActivity payScreenFor(ResOrderDetail order) {
        // orderPrice carries the total the server reported for the order, so the screen shows the
        // order's own amount.
        return open(PayMethodActivity.class, new Intent().putExtra("orderId", String.valueOf(order.id))
                .putExtra("orderPrice", order.total_amount).putExtra("isReCharge", false));
    }

    private static ResOrderDetail newOrder(String phone) {
        login(phone);
        address("收货人", "建设路 18 号", true);
        return order(108, 2, null);
    }

    /** What the pay screen tells of Alipay's answer, or null before it comes. */
    private static String alipayAnswer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog can be any alert, so its message counts as Alipay's answer only when
        // it starts with 付款.
        String message = dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
        return message != null && message.startsWith("付款") ? message : null;
    }

    @Test
    public void payingFromTheBalanceWithThePayPasswordPaysTheOrder() {
        ResOrderDetail order = newOrder(VIP);
        PayMethodActivity pay = payScreenFor(order);
        assertEquals("¥36.60", text(pay, R.id.orderPriceValue));
        assertEquals("余额：¥500.00", text(pay, R.id.accountBalanceValue));

        click(pay, R.id.payWithAccountCard);
        click(pay, R.id.submitAction);
        payPassword(pay, "123456");

        assertEquals("付款成功", toast());
        PayFinishActivity finish = follow(pay);
        assertEquals(View.VISIBLE, finish.findViewById(R.id.backTocheckOrder).getVisibility());
        assertEquals(11, view(order.id).order_status);
        // 500.00 less the 36.60 order leaves 463.40; the float read from the server needs a
        // tolerance.
        assertEquals(463.4f, users().getUserWalletBalance().blockingGet(), 0.001);
        // the "me" tab and its wallet show the balance left
        MainActivity main = open(MainActivity.class, null);
        // The me tab shows the balance to two decimals, while the wallet screen shows the plain
        // number 463.4.
        assertEquals("¥463.40\n余额", text(main, R.id.fragment_me_wallet_text_view));
        click(main, R.id.fragment_me_wallet_text_view);
        AccountBalanceActivity wallet = follow(main);
        assertEquals("账户余额(元)\n463.4", text(wallet, R.id.wallet_balance_value_text_view));
        // The finish screen's check-order button leads to the detail, which now names the wallet
        // as the pay method.
        click(finish, R.id.backTocheckOrder);
        OrderDetailActivity detail = follow(finish);
        assertTrue(text(detail, R.id.orderPayMethod).contains("用户钱包"));
    }

    @Test
    public void weChatPayAndAlipayLeaveTheOrderUnpaid() {
        ResOrderDetail order = newOrder(VIP);
        PayMethodActivity pay = payScreenFor(order);
        // WeChat Pay is chosen when the screen opens
        click(pay, R.id.submitAction);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(10, view(order.id).order_status);

        click(pay, R.id.payWithWheZhiFubao);
        click(pay, R.id.submitAction);
        // Alipay's answer arrives asynchronously, so the test waits for it; the message also
        // serves as the assertion's failure text.
        waitFor(() -> alipayAnswer() != null);
        assertTrue(alipayAnswer(), alipayAnswer().startsWith("付款失败："));
        assertEquals(10, view(order.id).order_status);
        // The failed attempt changes nothing: the pay status stays 0 and the balance stays 500.
        assertEquals(0, (int) orders().getOrderPayStatus(String.valueOf(order.id)).blockingGet());
        assertEquals(500f, users().getUserWalletBalance().blockingGet(), 0.001);
    }

    @Test
    public void theBalanceNeedsTheRightPayPasswordAndOneThatIsSet() {
        ResOrderDetail order = newOrder(VIP);
        PayMethodActivity pay = payScreenFor(order);
        click(pay, R.id.payWithAccountCard);
        click(pay, R.id.submitAction);
        // A wrong password and an empty one are both refused, each with its own toast, and the
        // order stays unpaid.
        payPassword(pay, "654321");
        assertEquals("付款密码不正确", toast());
        click(pay, R.id.submitAction);
        payPassword(pay, "");
        assertEquals("请输入账号付款密码", toast());
        assertEquals(10, view(order.id).order_status);

        // A second user with no pay password set is told to set one, even when entering the
        // password that works for the first user.
        ResOrderDetail other = newOrder("13800138003");
        pay = payScreenFor(other);
        click(pay, R.id.payWithAccountCard);
        click(pay, R.id.submitAction);
        payPassword(pay, "123456");
        assertEquals("请设置付款密码", toast());
        assertEquals(10, view(other.id).order_status);
        assertNull(shadowOf(pay).getNextStartedActivity());

        // the password pad is still there after the screen turns
        ActivityController<PayMethodActivity> turned = Robolectric.buildActivity(PayMethodActivity.class, pay.getIntent()).setup();
        click(turned.get(), R.id.payWithAccountCard);
        click(turned.get(), R.id.submitAction);
        turned.recreate();
        idle();
        assertNotNull(turned.get().getSupportFragmentManager().findFragmentByTag("payDialog"));
    }
}
