package com.mob.tools.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Stand-in for ResHelper of Mob's tools (under ShareSDK), which no registry serves: the screen
 * size in pixels, from the default display (from the system's metrics when no context is given).
 */
public class ResHelper {

    public static int getScreenWidth(Context context) {
        return screenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return screenSize(context).y;
    }

    private static Point screenSize(Context context) {
        Point size = new Point();
        if (context == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
            return size;
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }
}
