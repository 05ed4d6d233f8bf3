package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (Mob's SDK core, under ShareSDK), which no registry serves: keeps the
 * application context; there is no Mob service here.
 */
public class MobSDK {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
