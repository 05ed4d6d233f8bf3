/*
 * Checks out through the order confirmation screen against the stub server and verifies both the
 * screen's totals and the order the server stores. fromTheCart puts two of goods 108 with SKU 1071
 * in the cart and follows the checkout button. pickFirstSlot opens the delivery-time dialog and
 * taps its first row. The tests cover a VIP checkout with a changed address, a coupon, points and
 * a memo, a pre-sale buy-now, the day labels when today has no slot, and the form's checks,
 * including password errors, the VIP offer and an order that fails to load.
 */
package com.valvito.freshsale.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.valvito.freshsale.CheckoutTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.goods.CartActivity;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.me.AddressManageActivity;
import com.valvito.freshsale.http.response.ResOrderDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderConfirmActivityTest extends CheckoutTestBase {

    /** The cart with 2 x 散养土鸡蛋 10 枚 (16.8, VIP 15.8), checked out. */
    private static OrderConfirmActivity fromTheCart() {
        // blockingGet makes sure the cart holds the goods before the cart screen opens.
        goods().addGoodsIntoCart("108", "1071", 2).blockingGet();
        CartActivity cart = open(CartActivity.class);
        click(cart, R.id.jieshuanInfo);
        return follow(cart);
    }

    /** Picks the first delivery slot the server offers. */
    static void pickFirstSlot(OrderConfirmActivity confirm) {
        click(confirm, R.id.confirm_order_deliver_time_value);
        // The screen shows the slot dialog as a fragment tagged "deliveryTime", and its first row
        // is the earliest slot offered.
        DialogFragment slots = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("deliveryTime");
        Dialog dialog = slots.getDialog();
        row((RecyclerView) dialog.findViewById(R.id.dialog_deliver_time), 0).performClick();
        idle();
    }

    @Test
    public void aVipChecksOutTheCartWithTheDefaultAddressASlotACouponPointsAndAMemo() {
        login(VIP);
        address("会员小鲜", "建设路 18 号", true);
        address("小鲜妈妈", "玉林北路 3 号", false);
        // Claiming coupon 1 first gives the confirm screen one usable coupon.
        orders().getUserCoupon("1").blockingGet();
        OrderConfirmActivity confirm = fromTheCart();

        assertEquals("会员小鲜   13700000000", text(confirm, R.id.order_detail_user_name));
        click(confirm, R.id.addressLayer);
        AddressManageActivity addresses = follow(confirm);
        // Row 1 is the second, non-default address; once back on the confirm screen, it replaces
        // the default shown at first.
        row(addresses.findViewById(R.id.address_list), 1).performClick();
        returnTo(confirm, addresses);
        assertEquals("小鲜妈妈   13700000000", text(confirm, R.id.order_detail_user_name));
        assertEquals("玉林北路 3 号", text(confirm, R.id.order_detail_user_address));
        assertEquals("高级会员-¥2.00元", text(confirm, R.id.vipSepcialValue));
        assertEquals("¥5.00", text(confirm, R.id.confirm_order_send_cost_value));
        // 2 × 15.8 VIP price = 31.60, plus 5.00 delivery = 36.60; the shown VIP saving of 2.00 is
        // 2 × (16.8 − 15.8).
        assertTrue(text(confirm, R.id.confirm_order_total_info).endsWith("实付款：¥36.60"));
        assertEquals("1张可用优惠券", text(confirm, R.id.confirm_order_coupon_value));

        click(confirm, R.id.confirm_order_coupon_value);
        OrderCouponListActivity coupons = follow(confirm);
        row(coupons.findViewById(R.id.meCouponList), 0).performClick();
        returnTo(confirm, coupons);
        // The 5-yuan coupon brings 36.60 down to 31.60.
        assertTrue(text(confirm, R.id.confirm_order_total_info).endsWith("实付款：¥31.60"));

        CheckBox points = confirm.findViewById(R.id.confirm_order_use_coupon);
        // Using 1000 points takes 10 yuan off, so 31.60 becomes 21.60, and the VIP's 3000 points
        // drop to 2000 as checked at the end.
        assertEquals("可用3000.0积分，使用1000积分抵扣10元", text(confirm, R.id.order_confirm_jifen_value));
        assertEquals(View.VISIBLE, points.getVisibility());
        points.performClick();
        idle();
        // The points box needs the pay password entered in a dialog; with the correct password it
        // stays checked.
        payPassword(confirm, "123456");
        assertTrue(points.isChecked());
        assertTrue(text(confirm, R.id.confirm_order_total_info).endsWith("实付款：¥21.60"));

        pickFirstSlot(confirm);
        // The slot label is a date followed by a start hour and an end hour.
        assertTrue(text(confirm, R.id.confirm_order_deliver_time_value).matches("\\d{4}-\\d\\d-\\d\\d \\d+ 点 - \\d+ 点"));
        type(confirm, R.id.confirm_order_memo_value, "放门口");
        click(confirm, R.id.confirm_order_action);

        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the final 21.6 as a float, and the confirm screen finishes.
        assertEquals(21.6f, pay.getFloatExtra("orderPrice", 0), 0.001);
        assertTrue(confirm.isFinishing());
        // The stored order repeats the screen's figures: 21.6 to pay, 5 from the coupon, 10
        // recorded as use_point, and a VIP reduction of 2.
        ResOrderDetail order = view(Long.parseLong(pay.getStringExtra("orderId")));
        assertEquals(10, order.order_status);
        assertEquals(21.6f, order.total_amount, 0.001);
        assertEquals(5f, order.cost_coupon_value, 0.001);
        assertEquals(10, order.use_point);
        assertEquals(2f, order.vipReduceAmount, 0.001);
        assertEquals("放门口", order.order_memo);
        assertEquals("小鲜妈妈", order.address.receiver);
        assertEquals(2000, users().getUserCenterInfo().blockingGet().point);
        // After the order is placed, the server's cart is empty.
        assertTrue(goods().getCartListData().blockingGet().list.isEmpty());
    }

    @Test
    public void aPreSaleBuyNowOrdersAtThePreSalePrice() {
        login(VIP);
        address("会员小鲜", "建设路 18 号", true);
        Intent detail = new Intent().putExtra("goodsId", "104");
        GoodsDetailActivityCommon goodsPage = open(GoodsDetailActivityCommon.class, detail);
        click(goodsPage, R.id.goods_detail_add_to_cart);
        DialogFragment skus = (DialogFragment) goodsPage.getSupportFragmentManager().findFragmentByTag("skulist");
        View sheet = skus.getView();
        // Picks the first SKU and taps plus once, so two items go straight to the confirm screen.
        row((RecyclerView) sheet.findViewById(R.id.skuList), 0).findViewById(R.id.skuItem).performClick();
        sheet.findViewById(R.id.addNum).performClick();
        sheet.findViewById(R.id.commit).performClick();
        idle();

        OrderConfirmActivity confirm = follow(goodsPage);
        // 2 × 49.9 pre-sale price = 99.80, with a delivery cost of 0.00 instead of the 5.00
        // charged in the cart checkout.
        assertTrue(text(confirm, R.id.confirm_order_total_info).endsWith("实付款：¥99.80"));
        assertEquals("¥0.00", text(confirm, R.id.confirm_order_send_cost_value));
        pickFirstSlot(confirm);
        click(confirm, R.id.confirm_order_action);

        Intent pay = shadowOf(confirm).getNextStartedActivity();
        ResOrderDetail order = view(Long.parseLong(pay.getStringExtra("orderId")));
        assertEquals(104, order.itemlist.get(0).product_id);
        assertEquals(2, order.itemlist.get(0).amount);
        assertEquals(49.9f, order.itemlist.get(0).product_price, 0.001);
        assertEquals(99.8f, order.total_amount, 0.001);
    }

    @Test
    public void whenTodayHasNoSlotLeftOnlyTheFirstDayIsCalledTomorrow() {
        // Three days with a single slot from 0 to 6; the test relies on that slot being past for
        // today, so the first day offered is labelled tomorrow and the second day is not.
        ShopServer.put("settings.delivery", "{\"days\":3,\"slots\":[{\"timeStart\":\"0\",\"timeEnd\":\"6\"}]}");
        login(VIP);
        address("会员小鲜", "建设路 18 号", true);
        OrderConfirmActivity confirm = fromTheCart();
        click(confirm, R.id.confirm_order_deliver_time_value);
        Dialog days = ((DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("deliveryTime")).getDialog();
        assertTrue(text(days.findViewById(R.id.dialog_deliver_today)).endsWith("明天"));
        assertFalse(text(days.findViewById(R.id.dialog_deliver_tomorrow)).endsWith("明天"));
    }

    @Test
    public void theChecksOfTheFormAndTheOfferToBecomeAVip() {
        login("13800138002");
        address("王小鲜", "建设路 18 号", true);
        OrderConfirmActivity confirm = fromTheCart();
        assertEquals("成为高级会员本单再减2.0元", text(confirm, R.id.vipSepcialValue));
        // A non-VIP pays 2 × 16.8 = 33.60 plus 5.00 delivery = 38.60, and the screen offers the
        // 2.0 VIP saving instead.
        assertTrue(text(confirm, R.id.confirm_order_total_info).endsWith("实付款：¥38.60"));

        click(confirm, R.id.confirm_order_action);
        assertEquals("请选择配送时间", toast());
        // Without a delivery slot, placing the order starts no activity.
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // a new user has points but no pay password yet
        CheckBox points = confirm.findViewById(R.id.confirm_order_use_coupon);
        points.performClick();
        idle();
        payPassword(confirm, "123456");
        // The new user has no pay password, so the box is unchecked again.
        assertEquals("请设置付款密码", toast());
        assertFalse(points.isChecked());

        login(VIP);
        address("会员小鲜", "建设路 18 号", true);
        confirm = fromTheCart();
        points = confirm.findViewById(R.id.confirm_order_use_coupon);
        points.performClick();
        idle();
        payPassword(confirm, "654321");
        // A wrong password and then an empty one each give their own toast and leave the box
        // unchecked.
        assertEquals("付款密码不正确", toast());
        assertFalse(points.isChecked());
        points.performClick();
        idle();
        payPassword(confirm, "");
        assertEquals("请输入账号付款密码", toast());
        assertFalse(points.isChecked());
        // Without points the total stays at 36.60.
        assertTrue(text(confirm, R.id.confirm_order_total_info).endsWith("实付款：¥36.60"));

        // Settings with no days and no slots make loading the order info fail; dismissing the
        // alert finishes the screen.
        ShopServer.put("settings.delivery", "{\"days\":0,\"slots\":[]}");
        confirm = fromTheCart();
        assertEquals("订单信息获取失败，返回刷新界面!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        assertTrue(confirm.isFinishing());
    }
}
