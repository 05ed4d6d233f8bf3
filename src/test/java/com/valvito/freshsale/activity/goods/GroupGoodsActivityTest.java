/*
 * Opens a product group page and checks its toolbar title and its list, then adds one item from
 * the list to the cart. The second test first replaces the server's product data with a product
 * that has an empty sku_list. It then checks that tapping that product's add button leaves the
 * cart empty.
 */
package com.valvito.freshsale.activity.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GroupGoodsActivityTest extends ShopTestBase {

    @Test
    public void aGroupShowsItsProductsForTheCart() {
        login("13800138003");
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        // The home list's row at index 2 opens the group page.
        row(home.get().findViewById(R.id.mainList), 2).performClick();
        GroupGoodsActivity group = follow(home, GroupGoodsActivity.class).get();

        ViewGroup toolbar = group.findViewById(R.id.toolbar);
        List<String> titles = new ArrayList<>();
        // The title may sit in any TextView child of the toolbar, so every text child is
        // collected; titles.toString() becomes the failure message showing what was found.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                titles.add(text(toolbar.getChildAt(i)));
            }
        }
        assertTrue(titles.toString(), titles.contains("时令鲜果"));
        // the group's picture, then its products
        RecyclerView list = group.findViewById(R.id.group_goods_list);
        // The leading null is the picture row, which has no goodsName view; the products follow in
        // list order.
        assertEquals(Arrays.asList(null, "烟台红富士苹果", "赣南脐橙", "海南香蕉", "智利车厘子（预售）"), texts(list, R.id.goodsName));

        row(list, R.id.itemGoods, "赣南脐橙").findViewById(R.id.addToCartAction).performClick();
        // idle lets the add-to-cart request's result reach the main thread before the toast and
        // cart are read.
        idle();
        assertEquals("加入购物车成功", toast());
        // Each cart entry reads as name, spec and ×count, here one 1kg unit of oranges.
        assertEquals("[赣南脐橙 1kg ×1]", cart(group).toString());
    }

    @Test
    public void goodsWithNoSkuAreNotAdded() {
        // The product data is replaced before login and launch so that the group list loads this
        // SKU-less product.
        ShopServer.put("products", "[{\"id\": 102, \"product_name\": \"赣南脐橙\", \"vip_price\": 3.2, \"sku_list\": []}]");
        login("13800138003");
        // The group page is opened directly with groupId 1 instead of from the home list.
        GroupGoodsActivity group = launch(GroupGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupGoodsActivity.class).putExtra("groupId", "1")).get();
        row(group.findViewById(R.id.group_goods_list), R.id.itemGoods, "赣南脐橙").findViewById(R.id.addToCartAction).performClick();
        idle();
        assertEquals("[]", cart(group).toString());
    }
}
