package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for PoiResult of the Baidu map SDK, which no registry serves: one page of the places
 * found, RESULT_NOT_FOUND when there are none. The list holds no address-type entries, so
 * getAllAddr() gives null.
 */
public class PoiResult extends SearchResult {

    private final List<PoiInfo> poiList;

    PoiResult(List<PoiInfo> poiList) {
        this.poiList = poiList;
        if (poiList.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public List<PoiInfo> getAllPoi() {
        return poiList;
    }

    public List<PoiInfo> getAllAddr() {
        return null;
    }
}
