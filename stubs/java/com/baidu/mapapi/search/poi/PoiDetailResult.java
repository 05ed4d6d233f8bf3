package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for PoiDetailResult of the Baidu map SDK, which no registry serves (the app makes no such
 * request).
 */
public class PoiDetailResult extends SearchResult {
}
