package com.valvito.freshsale.activity.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvito.freshsale.AppTestBase;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the "me" jobs share: following the app from screen to screen, and list rows. */
public abstract class MeJobsBase extends AppTestBase {

    private static final Map<Activity, ActivityController<?>> shown = new HashMap<>();

    @Before
    public void forgetScreens() {
        shown.clear();
    }

    /** Opens a screen with the intent given, keeping it so that it can come back to the front. */
    protected static <T extends Activity> T show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shown.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Opens the screen that the last tap on this one started, with the intent the app built. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return show(screen, intent);
    }

    /** The user comes back to this screen from the one above it. */
    protected static void back(Activity screen) {
        shown.get(screen).pause().resume();
        idle();
    }

    /** The launcher, as the app starts. */
    protected static MainActivity launcher() {
        return show(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The launcher on the "me" tab, as the user taps it. */
    protected static MainActivity meTab() {
        MainActivity main = launcher();
        ((TabLayout) main.findViewById(R.id.activity_home_tab_layout)).getTabAt(3).select();
        idle();
        return main;
    }

    /** The rows a list shows, laid out on a tall screen. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps "add to cart" on the goods of this name in a list of goods. */
    protected static void addToCart(RecyclerView goods, String name) {
        for (View row : rows(goods)) {
            if (row.findViewById(R.id.goodsName) != null && name.equals(text(row, R.id.goodsName))) {
                row.findViewById(R.id.addToCartAction).performClick();
            }
        }
        idle();
    }

    /** Pays on the pay screen with Alipay, whose SDK answers on a thread the screen starts; returns what the screen then says. */
    protected static String payWithAlipay(Activity pay) throws InterruptedException {
        click(pay, R.id.payWithWheZhiFubao);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(pay, R.id.submitAction);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
        idle();
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** The page the server answers for this address, as a browser would fetch it. */
    protected static String page(String url) {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View row, int id) {
        return text(row.findViewById(id));
    }
}
