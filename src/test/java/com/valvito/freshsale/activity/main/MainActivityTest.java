/*
 * Drives the app's start screen: each test logs in or seeds ShopServer, opens MainActivity, then
 * reads its views and the dialogs Robolectric recorded. The first test goes from the tab bar and
 * the unread dot, through adding a product to the cart, to the sign button. The second plants a
 * newer version on the server and checks that the update dialog shows its description.
 */
package com.valvito.freshsale.activity.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.R;
import com.valvito.freshsale.ShopTestBase;
import com.valvito.freshsale.activity.me.UserSignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ShopTestBase {

    @Test
    public void startShowsTheTabsTheCartCountAndTheSignInButton() {
        login("13800138000");
        MainActivity main = open(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.activity_home_tab_layout);
        // The cart tab sits at index 2 of the 4 tabs; with an empty cart its label carries no
        // count, and it gains one once a line is added.
        assertEquals(4, tabs.getTabCount());
        assertEquals("购物车", tabs.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mRegisterBtn).getVisibility());
        // No version is seeded by this test, so no shown AlertDialog may carry a new-version
        // message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog
                    && shadowOf((AlertDialog) dialog).getMessage().toString().contains("新版本"));
        }

        // a new user has the shop's welcome messages unread: the home page shows the dot
        assertEquals(View.VISIBLE, main.findViewById(R.id.textNumValue).getVisibility());

        // "+" on a product of one SKU puts it in the cart; the cart tab counts the lines
        RecyclerView list = main.findViewById(R.id.mainList);
        row(list, R.id.itemGoods, "上海青").findViewById(R.id.addToCartAction).performClick();
        // The tab label is read only after idle(), so the result of the add-to-cart click is in
        // place first.
        idle();
        assertEquals("购物车(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("[上海青 500g ×1]", cart(main).toString());

        // The sign button stays visible after login; the click is checked only through the next
        // started activity that Robolectric records.
        click(main, R.id.mRegisterBtn);
        assertEquals(UserSignActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedWithItsDescription() {
        // A num of 2 with version 1.1.0 is what the update check must treat as newer; forced 0
        // leaves the dialog optional, and its message must carry the description.
        ShopServer.put("version", "{\"num\":2,\"version\":\"1.1.0\",\"description\":\"更快的结算\","
                + "\"url\":\"http://shop-site.example/shop/html/download.html\",\"forced\":0}");
        open(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf((AlertDialog) dialog).getMessage().toString().contains("更快的结算"));
    }
}
