package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

/**
 * Stand-in for GeoCoder of the Baidu map SDK (a Baidu server), which no registry serves:
 * reverse geocoding names a point by the places of stubs/baidu/places.json within 2 km of it,
 * and the listener gets the result on the main thread.
 */
public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, Places.near(option.location, 2000));
        handler.post(() -> listener.onGetReverseGeoCodeResult(result));
        return true;
    }
}
