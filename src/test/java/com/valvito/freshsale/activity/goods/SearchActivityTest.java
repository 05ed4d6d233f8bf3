/*
 * Searches from the home page's search entry and checks what the search page shows. It opens with
 * results for the hot word shown as the entry's hint and lists five hot words with no history yet.
 * It refuses an empty keyword and finds a product that can go into the cart. Reopening the page
 * then shows the keyword as history, and tapping it searches again.
 */
package com.valvito.freshsale.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends ShopTestBase {

    @Test
    public void aKeywordFindsProductsForTheCartAndStaysInTheHistory() {
        login("13800138002");
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        // The entry's text is the hot word the search page opens with, so it is read before
        // tapping.
        String hint = text(home.get(), R.id.toSearchAction);
        click(home.get(), R.id.toSearchAction);
        ActivityController<SearchActivity> first = follow(home, SearchActivity.class);
        SearchActivity search = first.get();

        // the page opens with the results of the hot word it was opened with (one product each)
        List<String> found = texts(search.findViewById(R.id.search_result_list), R.id.goodsName);
        assertEquals(1, found.size());
        // The single result's name must contain that hot word; the name itself is the failure
        // message.
        assertTrue(found.get(0), found.get(0).contains(hint));

        // the hot words, most searched first; no history yet
        ViewGroup hot = search.findViewById(R.id.hotSearchLayer);
        assertEquals(5, hot.getChildCount());
        assertEquals("苹果", text(hot.getChildAt(0)));
        // The history block stays GONE until a keyword has been searched.
        assertEquals(View.GONE, search.findViewById(R.id.mHistoryLayer).getVisibility());

        // An empty keyword gives a toast instead of a search.
        search(search, "");
        assertEquals("搜索内容不能为空", toast());
        search(search, "香蕉");
        RecyclerView results = search.findViewById(R.id.search_result_list);
        assertEquals(Arrays.asList("海南香蕉"), texts(results, R.id.goodsName));
        // The only result, at row 0, is added to the cart.
        row(results, 0).findViewById(R.id.addToCartAction).performClick();
        idle();
        assertEquals("加入购物车成功", toast());
        assertEquals("[海南香蕉 1kg ×1]", cart(search).toString());

        // the next search page lists the keyword, kept in Room; tapping it searches again
        click(search, R.id.cancel_text_view);
        // The first search page is left and the home page resumed, so the next tap builds a new
        // SearchActivity that reloads the history.
        back(first, home);
        click(home.get(), R.id.toSearchAction);
        search = follow(home, SearchActivity.class).get();
        ViewGroup history = search.findViewById(R.id.historySearchLayer);
        assertEquals(View.VISIBLE, search.findViewById(R.id.mHistoryLayer).getVisibility());
        assertEquals("香蕉", text(history.getChildAt(0)));
        // A tap on the history entry runs the search for that keyword again.
        history.getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("海南香蕉"), texts(search.findViewById(R.id.search_result_list), R.id.goodsName));
    }
}
