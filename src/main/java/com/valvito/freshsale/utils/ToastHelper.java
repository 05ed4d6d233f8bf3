/*
 * Shows a short toast at once from a message string or a string resource id.
 */
package com.valvito.freshsale.utils;

import android.content.Context;
import android.widget.Toast;

import com.valvito.freshsale.MyApplication;

/**
 * Short toasts; the forms without a Context use the application context.
 */
public class ToastHelper {

    public static void show(String msg) {
        show(MyApplication.getContext(), msg);
    }

    public static void show(int resId) {
        show(MyApplication.getContext(), resId);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // resId is resolved to text through the given context's resources when the toast is made.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
