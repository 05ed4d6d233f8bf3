package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Stand-in for ResHelper of Mob's tools (under ShareSDK), which no registry serves: the screen
 * size in pixels, from the default display; 0 x 0 without a context (SkuListDialog asks in a field
 * initializer, before it has an activity).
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
            return size;
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }
}
