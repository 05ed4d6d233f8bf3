/*
 * Checks the user's coupon screen and the coupon centre against the stub server. Each tab's list
 * is read through the page fragments that the ViewPager adapter registers by tag. The first test
 * claims a coupon in the centre, then back() pauses and resumes the coupon screen, and the coupon
 * appears in its usable tab with a button that leads to the main screen. The second test seeds the
 * server's coupons to show used and expired ones in the second tab, plus a coupon with nothing
 * left that offers no claim button.
 */
package com.valvito.freshsale.activity.me;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;

import java.util.List;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyCouponActivityTest extends MeJobsBase {

    /** A tab of MyCouponActivity: 0 usable, 1 used, unusable or expired. */
    private static View tab(MyCouponActivity screen, int position) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so this finds the page without the adapter; if no fragment has that tag, the chained
        // getView throws.
        return ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_home_view_pager + ":" + position).getView();
    }

    private static List<View> couponRows(View page) {
        // Both tabs use the same list id, so the page view given decides which list is read.
        return rows((RecyclerView) page.findViewById(R.id.meCouponList));
    }

    @Test
    public void aCouponClaimedInTheCentreLeavesItAndShowsInMine() {
        login("13800000023");
        MainActivity main = meTab();
        click(main, R.id.fragment_me_coupon_text_view);
        MyCouponActivity mine = next(main, MyCouponActivity.class);
        // Before any claim, the usable tab shows its empty page instead of a list.
        assertEquals(View.VISIBLE, tab(mine, 0).findViewById(R.id.noCouponPage).getVisibility());

        shadowOf(mine).clickMenuItem(R.id.menu_coupon_get_item);
        CouponListActivity centre = next(mine, CouponListActivity.class);
        RecyclerView list = centre.findViewById(R.id.meCouponList);
        List<View> offered = rows(list);
        // Three coupons are offered before the claim; after claiming the first, two are left and
        // the next coupon moves to the top.
        assertEquals(3, offered.size());
        assertEquals("新人满减券", text(offered.get(0), R.id.item_coupon_info));
        assertEquals("立即领取", text(offered.get(0), R.id.item_coupon_get_action));
        // idle() lets the claim request finish before the list is measured again.
        offered.get(0).findViewById(R.id.item_coupon_get_action).performClick();
        idle();
        offered = rows(list);
        assertEquals(2, offered.size());
        assertEquals("生鲜满减券", text(offered.get(0), R.id.item_coupon_info));

        // back() pauses and resumes the coupon screen under the centre, and afterwards its usable
        // tab lists the claimed coupon.
        back(mine);
        List<View> usable = couponRows(tab(mine, 0));
        assertEquals(1, usable.size());
        assertEquals("新人满减券", text(usable.get(0), R.id.item_coupon_info));
        assertEquals("立即使用", text(usable.get(0), R.id.item_coupon_get_action));
        // Clears the intents queued earlier, such as the one that opened the centre, so the next
        // check sees only what the use button starts.
        shadowOf(mine).clearNextStartedActivities();
        usable.get(0).findViewById(R.id.item_coupon_get_action).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // the server keeps the claim: the centre, opened again, labels it
        centre = show(CouponListActivity.class, null);
        // The claimed coupon stays first in a newly opened centre, now with the claimed status
        // label.
        assertEquals("已领取", text(rows((RecyclerView) centre.findViewById(R.id.meCouponList)).get(0), R.id.item_coupon_status));
    }

    @Test
    public void usedAndExpiredCouponsShowInTheSecondTabAndAnEmptiedOneCannotBeClaimed() {
        // The seeded list replaces the server's coupons: the first has an amount of 100 and the
        // second an amount of 0, and the centre below shows the second as sold out.
        ShopServer.put("coupons", "[{\"id\": 1, \"name\": \"新人满减券\", \"face_value\": 5, \"require_price\": 30,"
                + " \"start_date\": \"2024-01-01\", \"end_date\": \"2099-12-31\", \"amount\": 100}, {\"id\": 3, \"name\": \"限量尝鲜券\","
                + " \"face_value\": 10, \"require_price\": 59, \"start_date\": \"2024-01-01\", \"end_date\": \"2099-12-31\", \"amount\": 0}]");
        // The assertions show that this user has no usable coupon on the stub server, and one
        // expired and one used coupon in the second tab.
        login("13900000001");
        MyCouponActivity mine = show(MyCouponActivity.class, null);
        assertEquals(View.VISIBLE, tab(mine, 0).findViewById(R.id.noCouponPage).getVisibility());
        List<View> spent = couponRows(tab(mine, 1));
        assertEquals(2, spent.size());
        assertEquals("五一尝鲜券", text(spent.get(0), R.id.item_coupon_info));
        assertEquals("已过期", text(spent.get(0), R.id.item_coupon_status));
        assertEquals("春季满减券", text(spent.get(1), R.id.item_coupon_info));
        assertEquals("已使用", text(spent.get(1), R.id.item_coupon_status));

        // The empty page's button starts the main screen.
        tab(mine, 0).findViewById(R.id.toMainPage).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        CouponListActivity centre = show(CouponListActivity.class, null);
        List<View> offered = rows((RecyclerView) centre.findViewById(R.id.meCouponList));
        assertEquals("立即领取", text(offered.get(0), R.id.item_coupon_get_action));
        assertEquals("限量尝鲜券", text(offered.get(1), R.id.item_coupon_info));
        assertEquals("已抢光", text(offered.get(1), R.id.item_coupon_status));
        // A sold-out row has no claim view at all, so findViewById returns null rather than a
        // hidden button.
        assertNull(offered.get(1).findViewById(R.id.item_coupon_get_action));
    }
}
