/*
 * Covers the order detail screen in two flows and checks the status tables behind it. The first
 * test places an unpaid delivery order and checks its address, lines, money rows and countdown,
 * then walks it through pay, cancel and delete. The second test pays two pick-up orders from the
 * balance, sending one to refund and shipping the other on to pick-up and rating. The third test
 * calls the status-to-text, status-to-button and pay-method lookups in Utils directly, with no
 * screen involved.
 */
package com.valvito.freshsale.activity.order;

import android.content.Intent;
import android.view.View;

import com.valvito.freshsale.CheckoutTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResOrderDetail;

import org.junit.Test;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends CheckoutTestBase {

    /**
     * The screen reads the order id as a String extra, so the numeric id is converted before it
     * goes in the intent.
     */
    private static OrderDetailActivity detail(long orderId) {
        return open(OrderDetailActivity.class, new Intent().putExtra("orderId", String.valueOf(orderId)));
    }

    @Test
    public void anUnpaidDeliveryOrderShowsItsLinesPricesAndCountdownAndCanBePaidCancelledAndDeleted() {
        login(VIP);
        address("会员小鲜", "建设路 18 号", true);
        // With a null third argument this is a delivery order to the default address set just
        // above; the pick-up tests pass "1" instead and get a station.
        ResOrderDetail order = order(108, 2, null);
        OrderDetailActivity detail = detail(order.id);

        assertEquals("待付款", text(detail, R.id.order_detail_status));
        assertEquals("会员小鲜 13700000000", text(detail, R.id.order_detail_user_name));
        assertEquals("建设路 18 号", text(detail, R.id.order_detail_user_address));
        assertTrue(withText(detail.findViewById(R.id.order_detail_goods_list), "散养土鸡蛋") != null);
        // The money rows add up as 33.60 goods plus 5.00 freight less 2.00 member discount, giving
        // the 36.60 in the 合计 line and in the pay intent below.
        assertEquals("¥33.60", text(detail, R.id.orderTotalAmountValue));
        assertEquals("+¥5.00", text(detail, R.id.orderFreightValue));
        assertEquals("-¥2.00", text(detail, R.id.memberDescValue));
        assertEquals("合计：¥36.60", text(detail, R.id.orderTotalInfo));
        assertEquals("支付方式：未支付", text(detail, R.id.orderPayMethod));
        // The slot is matched by pattern, any date and any whole-hour window, because the offered
        // delivery time depends on when the test runs.
        assertTrue(text(detail, R.id.orderDeliverDate).matches("配送时间：\\d{4}-\\d\\d-\\d\\d \\d+:00 - \\d+:00"));
        // The countdown is matched loosely, at 59 or 60 minutes, since a second may tick between
        // placing the order and reading the text.
        assertTrue(text(detail, R.id.order_waint_to_pay_10_min_count_down).matches("剩余：00:(59|60):\\d\\d"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_operation_cancel).getVisibility());

        assertEquals("去支付", text(detail, R.id.order_detail_cancel));
        click(detail, R.id.order_detail_cancel);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The price extra is a float, so it is compared with a small tolerance.
        assertEquals(36.6f, pay.getFloatExtra("orderPrice", 0), 0.001);

        // Cancelling goes through a confirm dialog; afterwards the countdown is hidden and the
        // main button turns into delete.
        click(detail, R.id.order_detail_operation_cancel);
        assertEquals("确定取消订单吗？", confirm());
        assertEquals("操作成功", toast());
        assertEquals("已取消", text(detail, R.id.order_detail_status));
        assertEquals(View.GONE, detail.findViewById(R.id.order_waint_to_pay_10_min_count_down).getVisibility());
        assertEquals("删除订单", text(detail, R.id.order_detail_cancel));

        click(detail, R.id.order_detail_cancel);
        assertEquals("确定要删除此订单吗？", confirm());
        // The cancelled order was this user's only order, so deleting it leaves the server's order
        // list empty.
        assertTrue(orders().getOrderList().blockingGet().list.isEmpty());
    }

    @Test
    public void paidPickUpOrdersOfferARefundThenPickUpAndRating() {
        login(VIP);
        // A third argument of "1" gives a pick-up order, so the name row shows the station and its
        // phone instead of a receiver and address.
        ResOrderDetail refund = order(102, 3, "1");
        payWithBalance(refund.id);
        OrderDetailActivity detail = detail(refund.id);
        assertEquals("备货中", text(detail, R.id.order_detail_status));
        assertEquals("成华区建设路自提点 028-80000001", text(detail, R.id.order_detail_user_name));
        assertEquals("可自提时间：08:00-20:00", text(detail, R.id.order_detail_ziti_time));
        assertEquals("支付方式：用户钱包", text(detail, R.id.orderPayMethod));
        // For pick-up orders the delivery-date row carries the pickup phone instead.
        assertEquals("提货电话：13700000000", text(detail, R.id.orderDeliverDate));
        click(detail, R.id.addLayer);
        assertEquals(ZiTiDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        assertEquals("申请退款", text(detail, R.id.order_detail_cancel));
        click(detail, R.id.order_detail_cancel);
        assertEquals("确定申请退款吗？", confirm());
        assertEquals("提交申请成功，等待商家处理", toast());
        // Once refund is requested, the pickup-time row and the action layer are both hidden.
        assertEquals("待退款", text(detail, R.id.order_detail_status));
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_ziti_time).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.action_layer).getVisibility());

        ResOrderDetail ready = order(102, 3, "1");
        payWithBalance(ready.id);
        // Shipping a paid pick-up order moves it from 备货中 to 待提货, where the main button becomes
        // 确认提货.
        ShopServer.ship(ready.id);
        detail = detail(ready.id);
        assertEquals("待提货", text(detail, R.id.order_detail_status));
        assertEquals("确认提货", text(detail, R.id.order_detail_cancel));
        click(detail, R.id.order_detail_cancel);
        assertEquals("确定完成收货吗？", confirm());
        assertEquals("已提货", text(detail, R.id.order_detail_status));
        assertEquals("评价订单", text(detail, R.id.order_detail_cancel));
        click(detail, R.id.order_detail_cancel);
        Intent rate = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen gets the order id as a String extra.
        assertEquals(String.valueOf(ready.id), rate.getStringExtra("orderId"));
    }

    @Test
    public void statusCodesGiveTheirTextsButtonsAndPayMethods() {
        // The second argument is the station status, which refines the text for statuses 11, 20
        // and 21; a status with no entry, such as 99, yields null.
        assertEquals("待付款", Utils.getOrderStatusDesc(10, 0));
        assertEquals("待发货", Utils.getOrderStatusDesc(11, 0));
        assertEquals("备货中", Utils.getOrderStatusDesc(11, 411));
        assertEquals("配送中", Utils.getOrderStatusDesc(20, 0));
        assertEquals("已备货，配送中", Utils.getOrderStatusDesc(20, 420));
        assertEquals("待提货", Utils.getOrderStatusDesc(20, 422));
        assertEquals("已完成", Utils.getOrderStatusDesc(21, 0));
        assertEquals("已提货", Utils.getOrderStatusDesc(21, 421));
        assertEquals("已取消", Utils.getOrderStatusDesc(30, 0));
        assertEquals("已关闭", Utils.getOrderStatusDesc(31, 0));
        assertEquals("已关闭", Utils.getOrderStatusDesc(32, 0));
        assertEquals("待退款", Utils.getOrderStatusDesc(40, 0));
        assertEquals("已退款", Utils.getOrderStatusDesc(41, 0));
        assertEquals("退款未通过", Utils.getOrderStatusDesc(42, 0));
        assertNull(Utils.getOrderStatusDesc(99, 0));

        // The list and detail buttons agree in every row except 11/411, where only the detail
        // screen offers a refund; an empty string means no button.
        String[][] buttons = {
            // status, comment flag, station status, list button, detail button
            {"10", "0", "0", "去支付", "去支付"}, {"11", "0", "411", "", "申请退款"},
            {"20", "0", "0", "确认收货", "确认收货"}, {"20", "0", "422", "确认提货", "确认提货"},
            {"21", "0", "0", "评价订单", "评价订单"}, {"21", "1", "0", "删除订单", "删除订单"},
            {"30", "0", "0", "删除订单", "删除订单"}, {"40", "0", "0", "", ""}, {"42", "0", "0", "删除订单", "删除订单"}};
        for (String[] b : buttons) {
            int status = Integer.parseInt(b[0]);
            int comment = Integer.parseInt(b[1]);
            int station = Integer.parseInt(b[2]);
            assertEquals(b[3], Utils.getOrderOperationBtnTextByStatus(status, comment, station));
            assertEquals(b[4], Utils.getOrderDetailOperationBtnTextByStatus(status, comment, station));
        }

        // An empty pay-method code reads as 未支付; the other codes map to their display names.
        assertEquals("未支付", Utils.getOrderPayMethod(""));
        assertEquals("支付宝", Utils.getOrderPayMethod("ZFB"));
        assertEquals("微信", Utils.getOrderPayMethod("wx"));
        assertEquals("用户钱包", Utils.getOrderPayMethod("account"));
    }
}
