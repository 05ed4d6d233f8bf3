/*
 * Follows one path from the home page into the category screen. A home category icon opens
 * ClassifyActivity, which is recreated and then checked for its vertical category tabs,
 * sub-category chips and product list. The same screen then drives price sorting, a search that
 * keeps the chosen category and sort, a visit to the cart, and an add-to-cart that updates the
 * cart badge. follow() and back() move between the ActivityControllers so each screen's views stay
 * reachable.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.goods.CartActivity;
import com.valvito.freshsale.activity.goods.ClassifyActivity;
import com.valvito.freshsale.activity.goods.SearchActivity;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

import static org.junit.Assert.assertEquals;

public class ClassifyFragmentTest extends ShopTestBase {

    @Test
    public void aCategoryShowsItsSubCategoriesAndSortedProductsAndAddsToTheCart() {
        login("13800138001");
        ActivityController<MainActivity> home = launch(MainActivity.class, null);
        // Row 1 of the home list holds the category icons; its first child, 水果, opens the category
        // screen.
        RecyclerView icons = row(home.get().findViewById(R.id.mainList), 1).findViewById(R.id.itemTagList);
        icons.getChildAt(0).performClick();
        ActivityController<ClassifyActivity> classify = follow(home, ClassifyActivity.class);
        // turned, the screen keeps one category page
        classify.recreate();
        idle();
        ClassifyActivity screen = classify.get();
        // Only one ClassifyFragment may be left after the recreate; a second would mean the page
        // was added again on restore.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassifyFragment).count());

        // the categories on the left, 水果 chosen; its sub-categories behind 全部, its products
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.mVerticalTab)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        assertEquals("水果", text(tabs.getChildAt(0)));
        assertEquals(true, ((TabView) tabs.getChildAt(0)).isChecked());
        ViewGroup chips = screen.findViewById(R.id.subCategoryLayer);
        // Chip 0, 全部, shows every product of the category, and each chip after it filters the
        // list.
        assertEquals(Arrays.asList("全部", "苹果梨", "柑橘橙柚", "热带进口"), children(chips));
        RecyclerView goods = screen.findViewById(R.id.goodsDataList);
        assertEquals(Arrays.asList("烟台红富士苹果", "赣南脐橙", "海南香蕉", "智利车厘子（预售）"), texts(goods, R.id.goodsName));

        // a sub-category; the price sort, up, then down on the second tap
        chips.getChildAt(3).performClick();
        idle();
        assertEquals(Arrays.asList("海南香蕉", "智利车厘子（预售）"), texts(goods, R.id.goodsName));
        // The first tap sorts ascending, which keeps this order; the second tap reverses it.
        click(screen, R.id.sortByPrice);
        assertEquals(Arrays.asList("海南香蕉", "智利车厘子（预售）"), texts(goods, R.id.goodsName));
        click(screen, R.id.sortByPrice);
        assertEquals(Arrays.asList("智利车厘子（预售）", "海南香蕉"), texts(goods, R.id.goodsName));

        // the search box searches within the chosen category, in its sort
        click(screen, R.id.search_text_view);
        ActivityController<SearchActivity> searching = follow(classify, SearchActivity.class);
        SearchActivity search = searching.get();
        RecyclerView results = search.findViewById(R.id.search_result_list);
        // The search screen opens with the filtered, sorted products already listed.
        assertEquals(Arrays.asList("智利车厘子（预售）", "海南香蕉"), texts(results, R.id.goodsName));
        search(search, "苹果");
        // The apple product is outside 热带进口, so the search finds nothing and the result list is
        // hidden.
        assertEquals(View.GONE, results.getVisibility());
        search(search, "香蕉");
        assertEquals(Arrays.asList("海南香蕉"), texts(results, R.id.goodsName));
        back(searching, classify);

        // a look at the (empty) cart and back, then "+": the cart icon counts the lines
        click(screen, R.id.shoppingCart);
        // follow() returns the CartActivity controller and back() closes it, returning to the
        // category screen.
        back(follow(classify, CartActivity.class), classify);
        row(goods, R.id.itemGoods, "海南香蕉").findViewById(R.id.addToCartAction).performClick();
        idle();
        assertEquals("1", text(screen, R.id.cart_num_text_view));
        assertEquals("[海南香蕉 1kg ×1]", cart(screen).toString());
    }

    /**
     * Collects the text of each direct child in order; an empty group gives an empty list.
     */
    private static List<String> children(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(text(group.getChildAt(i)));
        }
        return texts;
    }
}
