package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for JPushInterface of the JPush SDK (push messages), which no registry serves. There is
 * no push service here: it keeps the settings, tags and alias it is given. The get calls answer
 * through a JPushMessageReceiver in the SDK, which the app does not have, so they tell nobody.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static Context context;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void setTags(Context c, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static void addTags(Context c, int sequence, Set<String> newTags) {
        tags.addAll(newTags);
    }

    public static void deleteTags(Context c, int sequence, Set<String> oldTags) {
        tags.removeAll(oldTags);
    }

    public static void cleanTags(Context c, int sequence) {
        tags.clear();
    }

    public static void getAllTags(Context c, int sequence) {
    }

    public static void setAlias(Context c, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context c, int sequence) {
        alias = null;
    }

    public static void getAlias(Context c, int sequence) {
    }
}
