/*
 * Exercises the daily sign-in screen reached from the launcher's sign button. Signing in adds 5
 * points, the screen's list shows group banners and goods that can go into the cart, and its menu
 * leads to the points history and then to a guide page. The second test opens two sign screens
 * before signing in, so the server, not the screen, refuses the second sign-in. The third test
 * seeds one group and a goods item without SKUs, and adding that item to the cart shows no success
 * toast.
 */
package com.valvito.freshsale.activity.me;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.WebViewActivity;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;

import java.util.List;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserSignActivityTest extends MeJobsBase {

    private static List<View> list(Activity screen) {
        // The sign screen and the points history both use a list with this id, so one helper reads
        // rows from either.
        return rows((RecyclerView) screen.findViewById(R.id.jifen_list));
    }

    @Test
    public void signingInAddsThePointsWhichTheHistoryListsBesideTheGuideAndTheGoodsOffered() {
        login("13800000026");
        MainActivity main = launcher();
        click(main, R.id.mRegisterBtn);
        UserSignActivity sign = next(main, UserSignActivity.class);
        // 1200 points before signing in and 1205 after, a gain of 5, which matches the "+5.00"
        // history row and the guide's text.
        assertEquals("当前1200积分", text(sign, R.id.jifenValue));
        assertEquals("点击签到", text(sign, R.id.sign_btnAct));
        // the first banner keeps the layout's margins; only the second moves away from it
        ViewGroup.MarginLayoutParams first = (ViewGroup.MarginLayoutParams)
                list(sign).get(0).findViewById(R.id.firstGroupImage).getLayoutParams();
        // Only the equality of the two margins is checked, not their values, so the check holds
        // whatever margins the layout sets.
        assertEquals(first.rightMargin, first.leftMargin);
        click(sign, R.id.sign_btnAct);
        assertEquals("当前1205积分", text(sign, R.id.jifenValue));
        assertEquals("今日已签到", text(sign, R.id.sign_btnAct));

        // addToCart taps the add action on every row named 上海青 and idles once afterwards.
        addToCart((RecyclerView) sign.findViewById(R.id.jifen_list), "上海青");
        assertEquals("加入购物车成功", toast());
        // The cart tab of the main screen, which is still open underneath, shows a count of 1
        // after one add.
        assertEquals("购物车(1)", ((TabLayout) main.findViewById(R.id.activity_home_tab_layout))
                .getTabAt(2).getText().toString());

        shadowOf(sign).clickMenuItem(R.id.menu_to_jifen_list);
        UserPointActivity history = next(sign, UserPointActivity.class);
        List<View> rows = list(history);
        // Two history rows: today's sign-in comes first, above the registration gift.
        assertEquals(2, rows.size());
        assertEquals("每日签到", text(rows.get(0), R.id.item_wallet_balance_title));
        assertEquals("+5.00", text(rows.get(0), R.id.item_wallet_balance_value));
        assertEquals("注册赠送", text(rows.get(1), R.id.item_wallet_balance_title));

        shadowOf(history).clickMenuItem(R.id.menu_jifen_info);
        WebViewActivity guide = next(history, WebViewActivity.class);
        // The WebView's last loaded URL is the guide address, and the page is also fetched
        // directly to check what the server serves.
        assertEquals("http://shop.example/shop/html/point-guide.html",
                shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page("http://shop.example/shop/html/point-guide.html").contains("每日签到可获得 5 积分"));
    }

    @Test
    public void theSignInCountsOnceADay() {
        login("13800000126");
        MainActivity main = launcher();
        click(main, R.id.mRegisterBtn);
        UserSignActivity first = next(main, UserSignActivity.class);
        click(main, R.id.mRegisterBtn);
        UserSignActivity second = next(main, UserSignActivity.class);
        // The second tap on the same screen brings no refusal toast, and the points stay at 1205,
        // so one screen signs in once.
        click(first, R.id.sign_btnAct);
        click(first, R.id.sign_btnAct);
        assertNotEquals("今天已经签到过了", toast());
        assertEquals("当前1205积分", text(first, R.id.jifenValue));
        // the other screen, opened before, is refused by the server
        click(second, R.id.sign_btnAct);
        assertEquals("今天已经签到过了", toast());
        // The refused screen keeps its unsigned label.
        assertEquals("点击签到", text(second, R.id.sign_btnAct));

        back(main);
        // Once the user has signed in today, the resumed launcher hides its sign button.
        assertEquals(View.GONE, main.findViewById(R.id.mRegisterBtn).getVisibility());
    }

    @Test
    public void oneGroupAndGoodsWithoutSkusShowAndAddNothing() {
        // One group with an empty product list and one product with an empty sku_list make up the
        // whole catalogue.
        ShopServer.put("groups", "[{\"id\": 1, \"group_name\": \"时令鲜果\", \"group_image\": \"/img/teal.png\", \"group_ord\": 1, \"is_app_show\": 1, \"product_ids\": []}]");
        ShopServer.put("products", "[{\"id\": 105, \"product_name\": \"上海青\", \"vip_price\": 3.2, \"sku_list\": []}]");
        login("13800000026");
        UserSignActivity sign = open(UserSignActivity.class);
        // The list has two rows, one for the seeded group and one for the seeded goods item.
        assertEquals(2, list(sign).size());
        addToCart((RecyclerView) sign.findViewById(R.id.jifen_list), "上海青");
        // The item has no SKU to add, so the success toast does not appear.
        assertNotEquals("加入购物车成功", toast());
    }
}
