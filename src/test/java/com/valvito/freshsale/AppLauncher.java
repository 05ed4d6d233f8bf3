/*
 * Starts the app under Robolectric from a plain main method. It starts the ShopServer, then builds
 * and shows MainActivity on a 411×731 dp xhdpi screen, and lets the home page load for about five
 * seconds. It then prints the screen's visible text as an indented tree and writes a PNG
 * screenshot. The screenshot goes to the path in the launcher.screenshot system property, or to
 * target/launch.png when it is unset.
 */
package com.valvito.freshsale;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvito.freshsale.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import stub.shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the shop server stand-in, then MyApplication and the launcher activity under
 * Robolectric. Prints what the screen shows and writes a screenshot
 * (-Dlauncher.screenshot, target/launch.png). Run: mvn test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        // Running the class through JUnitCore lets RobolectricTestRunner build the Android sandbox
        // with the Config qualifiers; each failure's trace is printed, and any failure gives exit
        // status 1.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ShopServer.ensureStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // the app's own threads fetch the home page for 5 s; the main thread shows what arrives
        for (int i = 0; i < 100; i++) {
            // 100 rounds of 50 ms make the 5 s; each round runs whatever the app's threads have
            // posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = main.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size, so the screenshot covers the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launcher.screenshot", "target/launch.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree; each level deeper
        // adds two spaces of indent.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
