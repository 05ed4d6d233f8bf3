/*
 * Tests the membership purchase screen reached from the me tab's membership button. A regular user
 * sees each plan's price on the buy button, and a failed Alipay payment leaves both the membership
 * and the button label as they were. A member whose server offers only a month plan must pick an
 * offered plan before buying.
 */
package com.valvito.freshsale.activity.me;

import android.view.View;
import android.widget.RadioButton;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.order.PayMethodActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.shopserver.ShopServer;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

public class AccountPageActivityTest extends MeJobsBase {

    @Test
    public void aMembershipBoughtWithWeChatOrAlipayStaysUnpaid() throws Exception {
        login("13800000025");
        MainActivity main = meTab();
        assertEquals("普通会员", text(main, R.id.fragment_me_user_account_type_text_view));
        click(main, R.id.goBuyVipAction);
        AccountPageActivity vip = next(main, AccountPageActivity.class);
        assertEquals("普通会员", text(vip, R.id.fragment_me_user_account_type_text_view));
        assertEquals(View.GONE, vip.findViewById(R.id.expiredDate).getVisibility());
        // The year plan is checked at start, so the button shows its ¥128.00 until another plan is
        // chosen.
        assertTrue(((RadioButton) vip.findViewById(R.id.year)).isChecked());
        assertEquals("立即开通¥128.00", text(vip, R.id.buyVipAction));
        click(vip, R.id.month);
        assertEquals("立即开通¥15.00", text(vip, R.id.buyVipAction));

        click(vip, R.id.buyVipAction);
        PayMethodActivity pay = next(vip, PayMethodActivity.class);
        // For membership the pay screen uses a different label than it does for a top-up.
        assertEquals("支付金额", text(pay, R.id.totalPriceDesc));
        assertEquals("¥15.00", text(pay, R.id.orderPriceValue));
        click(pay, R.id.submitAction);
        assertThat(payWithAlipay(pay), startsWith("付款失败：resultStatus={"));
        assertFalse(pay.isFinishing());

        back(main);
        // The unpaid purchase changes nothing: still a regular user, still offered the upgrade.
        assertEquals("普通会员", text(main, R.id.fragment_me_user_account_type_text_view));
        assertEquals("去升级", text(main, R.id.goBuyVipAction));
    }

    @Test
    public void aMemberRenewsAndWithNoYearPlanMustChooseOne() {
        // Only a month plan at 15 is on offer, so the default year choice matches no plan.
        ShopServer.put("vip_plans", "[{\"id\": 11, \"desc\": \"高级会员月卡\", \"require_money\": 15, \"expire_type\": \"month\", \"expire_num\": 1}]");
        login("13900000001");
        MainActivity main = meTab();
        // This user is already a member, so the button offers renewal rather than an upgrade.
        assertEquals("去续费", text(main, R.id.goBuyVipAction));
        click(main, R.id.goBuyVipAction);
        AccountPageActivity vip = next(main, AccountPageActivity.class);
        assertEquals("高级会员", text(vip, R.id.fragment_me_user_account_type_text_view));
        assertEquals("会员有效期至：2099-12-31 23:59:59", text(vip, R.id.expiredDate));
        click(vip, R.id.buyVipAction);
        // The default year choice has no plan behind it, so buying only toasts.
        assertEquals("请选择要买的会员时间", toast());
        click(vip, R.id.month);
        assertEquals("立即续费¥15.00", text(vip, R.id.buyVipAction));
        // the server has no quarter plan: choosing it leaves nothing to buy
        click(vip, R.id.quarter);
        // Clearing the recorded toasts makes sure the next assertion sees a toast from this click,
        // not the earlier identical one.
        ShadowToast.reset();
        click(vip, R.id.buyVipAction);
        assertEquals("请选择要买的会员时间", toast());
    }
}
