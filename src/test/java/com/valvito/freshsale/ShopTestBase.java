package com.valvito.freshsale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valvito.freshsale.activity.goods.CartActivity;
import com.valvito.freshsale.activity.goods.SearchActivity;
import com.valvito.freshsale.activity.presenter.SearchPresenter;
import com.valvito.freshsale.http.response.ResSku;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the shop tests: going from screen to screen as the app starts them, rows of lists,
 * the cart as the cart page shows it.
 */
public abstract class ShopTestBase extends AppTestBase {

    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** The intent of the screen the app started last, checked to be that screen's. */
    protected static Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the app started last over the screen before, which stops as on a device. */
    protected static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> screen) {
        Intent intent = started(screen);
        from.pause().stop();
        return launch(screen, intent);
    }

    /** Leaves the screen on top and comes back to the one below. */
    protected static void back(ActivityController<?> top, ActivityController<?> below) {
        top.pause().stop().destroy();
        below.restart().resume();
        idle();
    }

    /** The row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of this item type whose goodsName reads name. */
    protected static View row(RecyclerView list, int type, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type && name.equals(text(row(list, i).findViewById(R.id.goodsName)))) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The text of view id in each row. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(id);
            texts.add(view == null ? null : text(view));
        }
        return texts;
    }

    /** Puts amount of a product's SKU in the signed-in user's cart, as the search page's "+" does. */
    protected static void addToCart(long productId, long skuId, int amount) {
        ResSku sku = new ResSku();
        sku.id = skuId;
        sku.goodsNum = amount;
        new SearchPresenter().addToCart(productId, sku);
        idle();
    }

    /** Types a keyword into the search page and presses the search key. */
    protected static void search(SearchActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.search_text_view);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The cart that the server holds, as the cart page shows it: "name unit ×amount" per line. */
    protected static List<String> cart(Activity from) {
        CartActivity.startCartActivity(from);
        ActivityController<CartActivity> cart = launch(CartActivity.class, started(CartActivity.class));
        RecyclerView list = cart.get().findViewById(R.id.cartListData);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View line = row(list, i);
            lines.add(text(line.findViewById(R.id.goodsName)) + " " + text(line.findViewById(R.id.goodsUnit))
                    + " ×" + text(line.findViewById(R.id.goodsNum)));
        }
        cart.pause().stop().destroy();
        return lines;
    }
}
