package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for PoiIndoorResult of the Baidu map SDK, which no registry serves (the app makes no such
 * request).
 */
public class PoiIndoorResult extends SearchResult {
}
