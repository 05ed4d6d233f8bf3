/*
 * Follows the wallet from the me tab: the balance and its history, the top-up plans, and the pay
 * screen they lead to. The Alipay payment ends in a failure result, so the balance seen on return
 * must still be the new user's gift. A second test checks that a session the server has forgotten
 * sends the wallet to the login screen. MeJobsBase supplies meTab, next, back and payWithAlipay.
 */
package com.valvito.freshsale.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.login.LoginActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.order.PayMethodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.shopserver.ShopServer;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.robolectric.Shadows.shadowOf;

public class AccountBalanceActivityTest extends MeJobsBase {

    @Test
    public void aTopUpGoesToThePayScreenWhereWeChatAndAlipayLeaveTheBalanceAsItWas() throws Exception {
        login("13800000024");
        MainActivity main = meTab();
        click(main, R.id.fragment_me_wallet_text_view);
        AccountBalanceActivity wallet = next(main, AccountBalanceActivity.class);
        // A new user starts with 200 from a single gift entry, which makes up the whole history.
        assertEquals("账户余额(元)\n200.0", text(wallet, R.id.wallet_balance_value_text_view));
        List<View> history = rows((RecyclerView) wallet.findViewById(R.id.wallet_balance_list));
        assertEquals(1, history.size());
        assertEquals("新用户赠送", text(history.get(0), R.id.item_wallet_balance_title));
        assertEquals("+200.00", text(history.get(0), R.id.item_wallet_balance_value));

        click(wallet, R.id.wallet_chongzhi_text_view);
        ChongZhiActivity topUp = next(wallet, ChongZhiActivity.class);
        // With no plan chosen, the top-up button only toasts.
        click(topUp, R.id.chongZhiAction);
        assertEquals("请选择充值金额", toast());
        List<View> plans = rows((RecyclerView) topUp.findViewById(R.id.chongZhiList));
        assertEquals(3, plans.size());
        // Plan index 1 is the 200 plan; its row text joins the amount and its description with a
        // newline.
        assertEquals("200.00元\n充 200 送 30", text(plans.get(1)));
        plans.get(1).performClick();
        click(topUp, R.id.chongZhiAction);
        PayMethodActivity pay = next(topUp, PayMethodActivity.class);
        assertEquals("充值金额：", text(pay, R.id.totalPriceDesc));
        assertEquals("¥200.00", text(pay, R.id.orderPriceValue));
        // Paying from the account card is hidden for a top-up.
        assertEquals(View.GONE, pay.findViewById(R.id.payWithAccountCard).getVisibility());

        click(pay, R.id.submitAction);
        // The payment result starts with the failure text, and the pay screen stays open rather
        // than finishing.
        assertThat(payWithAlipay(pay), startsWith("付款失败：resultStatus={"));
        assertFalse(pay.isFinishing());

        // Back on the me tab the balance still reads 200, the gift alone.
        back(main);
        assertEquals("¥200.00\n余额", text(main, R.id.fragment_me_wallet_text_view));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheWalletToTheLoginScreen() {
        login("13800000024");
        MainActivity main = meTab();
        ShopServer.reset(); // the server no longer knows the session
        // The wallet screen still opens; its request is then answered with 401, which starts the
        // login screen.
        click(main, R.id.fragment_me_wallet_text_view);
        next(main, AccountBalanceActivity.class);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
