package com.valvito.freshsale;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvito.freshsale.activity.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import stub.shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a user meets it: the real MyApplication from the manifest, the shop server stand-in
 * (stubs/server) reseeded for each test. After idle() the server has answered what the app asked
 * and the screens show it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** This test's Rx work scheduled and not yet run: requests on io, answers posted to the main thread. */
    private static AtomicInteger pending;
    /** An exception that ended one of the app's threads; the crash reporter would end the JVM. */
    private static volatile Throwable crash;

    @Before
    public void startShop() {
        ShopServer.ensureStarted();
        ShopServer.reset();
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        AtomicInteger count = pending = new AtomicInteger();
        RxJavaPlugins.setScheduleHandler(run -> {
            count.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    count.decrementAndGet();
                }
            };
        });
    }

    /**
     * ButterKnife takes one click per frame through a static flag that the next frame sets again; a
     * test that ends between the two would leave the next test's clicks ignored.
     */
    @Before
    public void takeClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopSchedulers() {
        // what the test left running ends before the next test reseeds the server
        idle();
        RxJavaPlugins.reset();
        if (crash != null) {
            throw new AssertionError("a thread of the app crashed", crash);
        }
    }

    /** Runs the main thread until the app's requests have been answered and shown (5 s at most). */
    protected static void idle() {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pending.get() == 0) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the app until done holds (10 s at most), for work on plain threads that idle() does not see. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen with an SMS code, as a user does; returns the screen. */
    protected static LoginActivity login(String phone) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.inputPhoneNum, phone);
        click(login, R.id.getValidOrPwd);
        type(login, R.id.password, ShopServer.lastCode(phone));
        click(login, R.id.loginAction);
        return login;
    }
}
