/*
 * Exercises the coupon path of checkout end to end. A coupon is claimed in the coupon centre, a
 * product is put in the cart from the sign-in screen's goods list, and the order confirmation is
 * opened from the cart tab. The test checks that the confirmation counts one usable coupon, then
 * opens the coupon picker with the very intent the confirmation started. It picks the one coupon
 * offered and hands the picker's result back to the confirmation, whose total must drop from
 * ¥45.80 to ¥40.80.
 */
package com.valvito.freshsale.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.CouponListActivity;
import com.valvito.freshsale.activity.me.MeJobsBase;
import com.valvito.freshsale.activity.me.UserSignActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCouponListActivityTest extends MeJobsBase {

    @Test
    public void aClaimedCouponIsOfferedForTheOrderAndTakenOffItsTotalOncePicked() {
        login("13800000017");
        CouponListActivity centre = show(CouponListActivity.class, null);
        // Claims the first coupon in the centre list; this claim is what makes the confirmation
        // later report one usable coupon and the picker offer exactly one row.
        rows((RecyclerView) centre.findViewById(R.id.meCouponList)).get(0).findViewById(R.id.item_coupon_get_action).performClick();
        idle();
        // 鲜活基围虾 ¥45.80 into the cart, from the goods the sign-in screen offers
        MainActivity main = launcher();
        click(main, R.id.mRegisterBtn);
        UserSignActivity sign = next(main, UserSignActivity.class);
        addToCart((RecyclerView) sign.findViewById(R.id.jifen_list), "鲜活基围虾");
        back(main);
        ((TabLayout) main.findViewById(R.id.activity_home_tab_layout)).getTabAt(2).select();
        idle();
        click(main, R.id.jieshuanInfo);
        OrderConfirmActivity order = next(main, OrderConfirmActivity.class);
        assertEquals("1张可用优惠券", text(order, R.id.confirm_order_coupon_value));
        assertEquals("¥45.80", text(order, R.id.cartTotalPrice));

        click(order, R.id.confirm_order_coupon_value);
        Intent pick = shadowOf(order).getNextStartedActivity();
        // The picker is built from the intent the confirmation actually sent, so whatever extras
        // the confirmation passes reach it as they would in the app.
        OrderCouponListActivity coupons = show(OrderCouponListActivity.class, pick);
        List<View> offered = rows((RecyclerView) coupons.findViewById(R.id.meCouponList));
        assertEquals(1, offered.size());
        assertEquals("新人满减券", text(offered.get(0), R.id.item_coupon_info));
        offered.get(0).performClick();
        assertTrue(coupons.isFinishing());
        // Robolectric does not route an activity result between activities by itself, so the
        // finished picker's result intent is delivered by hand under the same request intent; idle
        // then lets the confirmation apply the coupon, taking 45.80 down to 40.80, a reduction of
        // 5.00.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        idle();
        assertEquals("¥40.80", text(order, R.id.cartTotalPrice));
    }
}
