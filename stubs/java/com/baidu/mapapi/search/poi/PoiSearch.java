package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.List;

/**
 * Stand-in for PoiSearch of the Baidu map SDK (a Baidu server), which no registry serves:
 * searches the places of stubs/baidu/places.json by city and keyword, and the listener gets the
 * asked page on the main thread, unless destroy() came first.
 */
public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = Places.search(option.city, option.keyword);
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        PoiResult result = new PoiResult(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        handler.post(() -> listener.onGetPoiResult(result));
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
