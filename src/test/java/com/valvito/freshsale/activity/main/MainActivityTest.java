package com.valvito.freshsale.activity.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.valvito.freshsale.AppTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.me.UserSignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTheTabsTheCartCountAndTheSignInButton() {
        login("13800138000");
        MainActivity main = open(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.activity_home_tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("购物车", tabs.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mRegisterBtn).getVisibility());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog
                    && shadowOf((AlertDialog) dialog).getMessage().toString().contains("新版本"));
        }

        main.findViewById(R.id.mRegisterBtn).performClick();
        assertEquals(UserSignActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedWithItsDescription() {
        ShopServer.put("version", "{\"num\":2,\"version\":\"1.1.0\",\"description\":\"更快的结算\","
                + "\"url\":\"http://shop-site.example/shop/html/download.html\",\"forced\":0}");
        open(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf((AlertDialog) dialog).getMessage().toString().contains("更快的结算"));
    }
}
