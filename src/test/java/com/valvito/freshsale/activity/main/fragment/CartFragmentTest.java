/*
 * Exercises the cart tab inside MainActivity. Each test logs in and fills the cart through
 * addToCart, then openCart switches to the tab and stores the activity, the fragment's root view
 * and its line list in fields. tab(), tap() and the assertions read those fields, so openCart must
 * come first. After each change the totals, the tab and checkout labels, or the
 * OrderConfirmActivity intent are read, and confirm() answers the delete dialogs. One test drives
 * the stand-alone CartActivity through a recreate.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.goods.CartActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.order.OrderConfirmActivity;
import com.valvito.freshsale.http.response.ResCart;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartFragmentTest extends ShopTestBase {

    /**
     * Set by openCart; tab() reads it, so it must not run before openCart.
     */
    private MainActivity main;
    /**
     * The CartFragment's root view; it stays null if no CartFragment is attached, and openCart
     * then fails when it looks up the list.
     */
    private View page;
    /**
     * The cart's RecyclerView; tap() finds rows in it by product name.
     */
    private RecyclerView lines;

    @Test
    public void theCartTabShowsTheLinesWithTheirTotalsChangesThemAndChecksOut() {
        login("13800138006");
        addToCart(105, 1041, 5);
        addToCart(108, 1071, 1);
        openCart();
        assertEquals("购物车(2)", tab());
        assertEquals(Arrays.asList("上海青", "散养土鸡蛋"), texts(lines, R.id.goodsName));
        // Six 上海青 later cost ¥21.00, so ¥3.50 each: 5 × ¥3.50 = ¥17.50, plus ¥16.80 for one 散养土鸡蛋,
        // gives ¥34.30.
        assertEquals("¥34.30", text(page.findViewById(R.id.cartTotalPrice)));
        assertEquals("会员价合计：¥31.80", text(page.findViewById(R.id.huiyuanPrice)));
        assertEquals("总重量：3.05kg", text(page.findViewById(R.id.totalDesc)));
        assertEquals("结算(2)", text(page.findViewById(R.id.jieshuanInfo)));

        // up twice and down once; minus at one asks to delete the line
        tap("上海青", R.id.addToCartAction);
        tap("上海青", R.id.addToCartAction);
        tap("上海青", R.id.minusFromCartAction);
        // After +2 and −1 there are 6 × ¥3.50 = ¥21.00, plus ¥16.80, making ¥37.80.
        assertEquals("¥37.80", text(page.findViewById(R.id.cartTotalPrice)));
        // At amount 1, minus only opens a dialog; confirm() is what removes the line, leaving
        // ¥21.00 and one line on the tab.
        tap("散养土鸡蛋", R.id.minusFromCartAction);
        confirm();
        assertEquals("购物车(1)", tab());
        assertEquals("¥21.00", text(page.findViewById(R.id.cartTotalPrice)));
        assertEquals("[上海青 500g ×6]", cart(main).toString());

        // Checkout passes the selected lines and their sum to OrderConfirmActivity as the carts
        // and totalPrice extras.
        click(page.findViewById(R.id.jieshuanInfo));
        Intent order = started(OrderConfirmActivity.class);
        assertEquals(6, ((List<ResCart>) order.getSerializableExtra("carts")).get(0).amount);
        assertEquals(21f, order.getFloatExtra("totalPrice", 0), 0.001f);
    }

    @Test
    public void theEditModeDeletesTheSelectedLinesAndClearsTheCart() {
        // this shop sets no minimum order
        ShopServer.put("settings.min_order", "{\"code\": \"min_order_price\", \"value\": \"0\"}");
        // With the minimum at 0, the minimum-order rule cannot block checkout, so the later toast
        // comes from the empty selection.
        login("13800138007");
        addToCart(105, 1041, 1);
        addToCart(108, 1071, 1);
        addToCart(107, 1061, 1);
        openCart();
        click(page.findViewById(R.id.rightMenu));
        assertEquals(View.VISIBLE, page.findViewById(R.id.deleteSelectedCarts).getVisibility());
        // Lines start selected in edit mode, so tapping 紫薯's check box leaves the other two to
        // delete, as the dialog's count of 2 shows.
        tap("紫薯", R.id.mIsSelect);
        click(page.findViewById(R.id.deleteSelectedCarts));
        assertEquals("确定删除选中的2件商品？", shadowMessage());
        confirm();
        assertEquals(Arrays.asList("紫薯"), texts(lines, R.id.goodsName));
        assertEquals("购物车(1)", tab());
        assertEquals("[紫薯 1kg ×1]", cart(main).toString());

        // nothing selected: checkout says so
        click(page.findViewById(R.id.rightMenu));
        click(page.findViewById(R.id.jieshuanInfo));
        assertEquals("请至少选择一个商品", toast());

        click(page.findViewById(R.id.rightMenu));
        // Clearing asks again; once confirmed, the tab loses its count and the cart is empty.
        click(page.findViewById(R.id.clearCart));
        confirm();
        assertEquals("购物车", tab());
        assertEquals("[]", cart(main).toString());
    }

    @Test
    public void theTotalsCountTheSelectedLinesAgainstTheMinimumAndPreSaleGoesAlone() {
        login("13800138008");
        addToCart(105, 1041, 2);
        addToCart(108, 1071, 1);
        addToCart(104, 1031, 1);
        openCart();
        // This one view shows either the checkout count or the minimum-order notice, and it is
        // disabled below the minimum.
        View checkout = page.findViewById(R.id.jieshuanInfo);
        // the pre-sale line counts at its pre-sale price, but goes to an order of its own
        assertEquals("¥73.70", text(page.findViewById(R.id.cartTotalPrice)));
        click(checkout);
        assertEquals("有预售商品，需要单独下订单。", toast());

        // below the shop's minimum of 20 the checkout is closed
        tap("【预售】 智利车厘子（预售）", R.id.mIsSelect);
        tap("散养土鸡蛋", R.id.mIsSelect);
        // Only 上海青 stays selected: 2 × ¥3.50 = ¥7.00, below the minimum of 20.00.
        assertEquals("¥7.00", text(page.findViewById(R.id.cartTotalPrice)));
        assertEquals("满20.00元起送", text(checkout));
        assertFalse(checkout.isEnabled());

        // select all, then the pre-sale line alone
        click(page.findViewById(R.id.isSelectAll));
        // Select all brings back all three lines; deselecting the two ordinary lines leaves the
        // pre-sale line alone at ¥49.90, above the minimum, so checkout opens.
        assertEquals("结算(3)", text(checkout));
        tap("上海青", R.id.mIsSelect);
        tap("散养土鸡蛋", R.id.mIsSelect);
        assertTrue(checkout.isEnabled());
        click(checkout);
        assertEquals(49.9f, started(OrderConfirmActivity.class).getFloatExtra("totalPrice", 0), 0.001f);
    }

    @Test
    public void theCartScreenKeepsOnePageWhenTurnedAndItsEmptyPageGoesHome() {
        login("13800138009");
        // A null intent starts CartActivity on its own; recreate() stands for a rotation, and the
        // fragment count checks that restoring did not add a second CartFragment.
        ActivityController<CartActivity> cart = launch(CartActivity.class, null);
        cart.recreate();
        idle();
        assertEquals(1, cart.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartFragment).count());
        // the empty cart's way home
        click(cart.get(), R.id.toMainPage);
        started(MainActivity.class);
    }

    /** The cart tab of the app's start, as the user opens it. */
    private void openCart() {
        main = open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.activity_home_tab_layout)).getTabAt(2).select();
        idle();
        // If several CartFragments were attached, the last one in the manager's list would win.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CartFragment) {
                page = fragment.getView();
            }
        }
        lines = page.findViewById(R.id.cartListData);
    }

    /**
     * The cart tab's label carries the line count in brackets, e.g. 购物车(2), and none when the cart
     * is empty.
     */
    private String tab() {
        return ((TabLayout) main.findViewById(R.id.activity_home_tab_layout)).getTabAt(2).getText().toString();
    }

    /**
     * Clicks the view with this id in the cart row showing that product name, then idles so the
     * cart's update lands before the next assertion.
     */
    private void tap(String name, int id) {
        row(lines, R.id.itemCartGoods, name).findViewById(id).performClick();
        idle();
    }

    /**
     * The View counterpart of the base class's click by activity and id; it also calls idle()
     * before returning.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String shadowMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /**
     * Presses the positive button of the latest dialog; it throws ClassCastException if that
     * dialog is not a framework AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
