/*
 * Walks the home page list without logging in: row 0 is the banner, row 1 the category icons, row
 * 2 the top groups, and later rows the products. Each tap is checked only through the intent it
 * records, so no screen actually opens. The test ends by pulling to refresh and checking that the
 * rebuilt group row keeps a single divider.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.goods.ClassifyActivity;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.goods.GroupGoodsActivity;
import com.valvito.freshsale.activity.goods.SearchActivity;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainPageFragmentTest extends ShopTestBase {

    @Test
    public void theHomePageShowsTheShopAndItsTapsOpenTheScreens() {
        MainActivity main = open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.mainList);

        // one of the hot words is the search hint; the search opens with it
        String hint = text(main, R.id.toSearchAction);
        // The hint is any one of the hot words, so the test accepts each of them, and the chosen
        // one must travel on as the keyword extra; the hint also serves as the failure message.
        assertTrue(hint, Arrays.asList("苹果", "车厘子", "鸡蛋", "基围虾", "上海青").contains(hint));
        click(main, R.id.toSearchAction);
        assertEquals(hint, started(SearchActivity.class).getStringExtra("keyWord"));
        // The message icon opens the message screen even with no user logged in.
        click(main, R.id.fragment_me_user_account_message_image_view);
        started(SystemMessageActivity.class);

        // the banner's pages, the first a product
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, and its adapter count gives the page count.
        assertEquals(3, ((ViewPager) pager).getAdapter().getCount());
        pager.getChildAt(0).performClick();
        // goodsId travels as a string, while categoryId below is an int extra.
        assertEquals("101", started(GoodsDetailActivityCommon.class).getStringExtra("goodsId"));

        // the category icons that the shop puts on top
        RecyclerView icons = row(list, 1).findViewById(R.id.itemTagList);
        assertEquals(Arrays.asList("水果", "蔬菜", "肉禽蛋", "水产海鲜"), texts(icons, R.id.tagName));
        icons.getChildAt(2).performClick();
        // The third icon carries category id 3; the default of 0 would mean the extra was missing.
        assertEquals(3, started(ClassifyActivity.class).getIntExtra("categoryId", 0));

        // the top groups, then the top products with their prices
        row(list, 2).performClick();
        assertEquals("1", started(GroupGoodsActivity.class).getStringExtra("groupId"));
        assertEquals("¥16.80", text(row(list, R.id.itemGoods, "散养土鸡蛋").findViewById(R.id.goodsPrice)));
        row(list, R.id.itemGoods, "散养土鸡蛋").performClick();
        assertEquals("108", started(GoodsDetailActivityCommon.class).getStringExtra("goodsId"));

        // pulled to refresh at the top, a group's grid keeps one divider
        row(list, 0);
        SwipeRefreshLayout refresh = main.findViewById(R.id.contentView);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Advancing the main looper by two seconds lets delayed refresh work run before idle()
        // drains what remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        // A refresh must not stack decorations: more than 1 would mean the rebuilt grid added
        // another divider.
        assertEquals(1, ((RecyclerView) row(list, 2).findViewById(R.id.topGroupGoodsList)).getItemDecorationCount());
    }
}
