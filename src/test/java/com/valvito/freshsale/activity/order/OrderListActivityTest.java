/*
 * Drives the order list screen, whose five tabs filter the user's orders by state and whose row
 * buttons cancel, pay, confirm receipt, rate and delete. Four orders are set up first: one unpaid,
 * one paid and shipped, one paid pick-up, and one unpaid that will be cancelled. The tab helper
 * selects a tab and then finds its page in the fragment manager. The test keeps those page
 * references and reads them again after each action, expecting pages on other tabs to be reloaded
 * too.
 */
package com.valvito.freshsale.activity.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valvito.freshsale.CheckoutTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResOrderDetail;

import org.junit.Test;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListActivityTest extends CheckoutTestBase {

    /** The page of a tab, chosen as a user taps the tab. */
    private static OrderFragment tab(OrderListActivity list, int position) {
        ((TabLayout) list.findViewById(R.id.activity_home_tab_layout)).getTabAt(position).select();
        // Laying out after the tab change attaches the selected page so its fragment and list can
        // be found.
        layout(list);
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their tabPosition field rather than their place in the
            // fragment list, since the manager can hold pages for several tabs.
            if (f instanceof OrderFragment && ((OrderFragment) f).tabPosition == position) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no page for tab " + position);
    }

    private static int count(OrderFragment page) {
        return page.mList.getAdapter().getItemCount();
    }

    private static View row(OrderFragment page, int position) {
        return row(page.mList, position);
    }

    private static long id(OrderFragment page, int position) {
        // Reads the id from the adapter's data rather than the row view, so the check does not
        // depend on what the row displays.
        return page.mAdater.getAdapterItem(position).orderDetail.id;
    }

    @Test
    public void theTabsFilterByStatusAndTheRowActionsChangeOrdersAndReloadEveryTab() {
        login(VIP);
        address("会员小鲜", "建设路 18 号", true);
        ResOrderDetail toPay = order(108, 2, null);
        ResOrderDetail shipped = order(101, 5, null);
        payWithBalance(shipped.id);
        ShopServer.ship(shipped.id);
        ResOrderDetail pickUp = order(102, 3, "1");
        payWithBalance(pickUp.id);
        ResOrderDetail toCancel = order(105, 7, null);

        OrderListActivity list = open(OrderListActivity.class, new Intent().putExtra("position", 0));
        OrderFragment all = tab(list, 0);
        // Tab 0 shows all four orders; tab 1 the two unpaid ones, with the later-placed toCancel
        // on top; tab 2 the shipped order; tab 3 the pick-up order; tab 4 nothing yet.
        assertEquals(4, count(all));
        OrderFragment toPayTab = tab(list, 1);
        assertEquals(2, count(toPayTab));
        assertEquals(toCancel.id, id(toPayTab, 0));
        assertEquals("待付款", text(row(toPayTab, 0).findViewById(R.id.item_order_status)));
        OrderFragment toGetTab = tab(list, 2);
        assertEquals(1, count(toGetTab));
        OrderFragment pickUpTab = tab(list, 3);
        assertEquals(1, count(pickUpTab));
        assertEquals(pickUp.id, id(pickUpTab, 0));
        assertEquals("备货中", text(row(pickUpTab, 0).findViewById(R.id.item_order_status)));
        OrderFragment toRateTab = tab(list, 4);
        assertEquals(0, count(toRateTab));

        tab(list, 1);
        // On an unpaid row the other-action button cancels; after the confirm, the row leaves the
        // unpaid tab and the server records status 30.
        row(toPayTab, 0).findViewById(R.id.item_order_other_action).performClick();
        idle();
        assertEquals("确定要取消此订单吗？", confirm());
        assertEquals(1, count(toPayTab));
        assertEquals(30, view(toCancel.id).order_status);

        View payRow = row(toPayTab, 0);
        assertEquals("去支付", text(payRow.findViewById(R.id.item_order_delete_action)));
        payRow.findViewById(R.id.item_order_delete_action).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(String.valueOf(toPay.id), pay.getStringExtra("orderId"));

        // Confirming receipt moves the shipped order to status 21, emptying tab 2 and putting the
        // order on the rating tab.
        tab(list, 2);
        View getRow = row(toGetTab, 0);
        assertEquals("确认收货", text(getRow.findViewById(R.id.item_order_delete_action)));
        getRow.findViewById(R.id.item_order_delete_action).performClick();
        idle();
        assertEquals(0, count(toGetTab));
        assertEquals(21, view(shipped.id).order_status);

        tab(list, 4);
        // The rating tab was empty when first opened, so seeing the order here shows the page was
        // refreshed by an action taken on another tab.
        assertEquals(1, count(toRateTab));
        View rateRow = row(toRateTab, 0);
        assertEquals("评价订单", text(rateRow.findViewById(R.id.item_order_delete_action)));
        rateRow.findViewById(R.id.item_order_delete_action).performClick();
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(String.valueOf(shipped.id), rate.getStringExtra("orderId"));

        tab(list, 0);
        assertEquals(toCancel.id, id(all, 0));
        View cancelled = row(all, 0);
        assertEquals("已取消", text(cancelled.findViewById(R.id.item_order_status)));
        // A cancelled order shows a delete icon beside its status; deleting through it drops tab 0
        // from four rows to three and removes the order on the server.
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.item_order_status_when_have_delete_icon).getVisibility());
        cancelled.findViewById(R.id.item_order_status_when_have_delete_icon).performClick();
        idle();
        assertEquals("确定要删除此订单吗？", confirm());
        assertEquals(3, count(all));
        assertTrue(orders().getOrderList().blockingGet().list.stream().noneMatch(o -> o.id == toCancel.id));
    }
}
