/*
 * Checks the SKU sheet that the goods detail screen opens from its add-to-cart button. Picking a
 * SKU sets the price, stock and commit label, and the amount cannot go past the stock. Committing
 * adds to the cart, or for a pre-sale product goes straight to the order confirmation without
 * touching the cart. A third test shows that without sign-in neither the home list nor the detail
 * screen adds anything, and no sheet is opened. Each test signs in with a different phone number.
 */
package com.valvito.freshsale.dialog;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.goods.SearchActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.order.OrderConfirmActivity;
import com.valvito.freshsale.http.response.ResCart;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SkuListDialogTest extends ShopTestBase {

    @Test
    public void aChosenSkuGoesToTheCartInAnAmountWithinItsStock() {
        login("13800138004");
        GoodsDetailActivityCommon detail = detailFromHome("烟台红富士苹果");
        click(detail, R.id.goods_detail_add_to_cart);
        View sheet = sheet(detail);
        // Until a SKU is picked, the commit button asks for one instead of adding.
        assertEquals("请选择规格", text(sheet.findViewById(R.id.commit)));

        row(sheet.findViewById(R.id.skuList), 1).performClick();
        idle();
        assertEquals("¥29.90", text(sheet.findViewById(R.id.goodsPrice)));
        assertEquals("库存：50", text(sheet.findViewById(R.id.goodsQuant)));
        assertEquals("加入购物车", text(sheet.findViewById(R.id.commit)));
        // Sixty taps try to go past the stock of 50, and the amount stops at 50.
        for (int i = 0; i < 60; i++) {
            sheet.findViewById(R.id.addNum).performClick();
        }
        assertEquals("50", text(sheet.findViewById(R.id.goodsNum)));
        sheet.findViewById(R.id.commit).performClick();
        idle();
        assertEquals("加入购物车成功", toast());
        // The detail screen's cart badge picks up the new amount after the commit.
        assertEquals("50", text(detail, R.id.goods_detail_cart_num));
        assertEquals("[烟台红富士苹果 2.5kg 整箱 ×50]", cart(detail).toString());
    }

    @Test
    public void aPreSaleProductIsBoughtAtOnceAtItsPreSalePrice() {
        login("13800138005");
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        click(home.get(), R.id.toSearchAction);
        ActivityController<SearchActivity> search = follow(home, SearchActivity.class);
        EditText input = search.get().findViewById(R.id.search_text_view);
        input.setText("车厘子");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        row(search.get().findViewById(R.id.search_result_list), 0).performClick();
        GoodsDetailActivityCommon detail = follow(search, GoodsDetailActivityCommon.class).get();
        assertEquals("¥49.90", text(detail, R.id.goods_detail_price));
        // A pre-sale product labels its detail button 立即购买 instead of add-to-cart.
        assertEquals("立即购买", text(detail, R.id.goods_detail_add_to_cart));

        click(detail, R.id.goods_detail_add_to_cart);
        View sheet = sheet(detail);
        row(sheet.findViewById(R.id.skuList), 0).performClick();
        idle();
        assertEquals("¥49.90", text(sheet.findViewById(R.id.goodsPrice)));
        assertEquals("立即购买", text(sheet.findViewById(R.id.commit)));
        // One tap raises the amount from 1 to 2, so the confirmation gets one line of 2 and a
        // totalPrice of 2 × 49.90 = 99.80, while the cart stays empty.
        sheet.findViewById(R.id.addNum).performClick();
        sheet.findViewById(R.id.commit).performClick();
        idle();
        Intent order = started(OrderConfirmActivity.class);
        List<ResCart> lines = (List<ResCart>) order.getSerializableExtra("carts");
        assertEquals(1, lines.size());
        assertEquals(2, lines.get(0).amount);
        assertEquals(99.8f, order.getFloatExtra("totalPrice", 0), 0.001f);
        assertEquals("[]", cart(detail).toString());
    }

    @Test
    public void withoutSignInNothingGoesToTheCart() {
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        RecyclerView list = home.get().findViewById(R.id.mainList);
        // The row is found by its item view id and the goods name it shows.
        row(list, R.id.itemGoods, "上海青").findViewById(R.id.addToCartAction).performClick();
        idle();
        assertEquals("请先登录", toast());
        TabLayout tabs = home.get().findViewById(R.id.activity_home_tab_layout);
        // The third tab is the cart.
        assertEquals("购物车", tabs.getTabAt(2).getText().toString());

        row(list, R.id.itemGoods, "烟台红富士苹果").performClick();
        GoodsDetailActivityCommon detail = follow(home, GoodsDetailActivityCommon.class).get();
        click(detail, R.id.goods_detail_add_to_cart);
        assertEquals("请先登录", toast());
        // The sheet is looked up by its skulist tag; it must not exist when the user is not signed
        // in.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("skulist"));
    }

    private static GoodsDetailActivityCommon detailFromHome(String name) {
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        row(home.get().findViewById(R.id.mainList), R.id.itemGoods, name).performClick();
        return follow(home, GoodsDetailActivityCommon.class).get();
    }

    /** The SKU sheet the screen shows. */
    private static View sheet(GoodsDetailActivityCommon screen) {
        // If no sheet is shown, the tag lookup returns null and the getView call throws.
        return ((SkuListDialog) screen.getSupportFragmentManager().findFragmentByTag("skulist")).getView();
    }
}
