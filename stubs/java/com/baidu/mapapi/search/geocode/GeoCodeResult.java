package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for GeoCodeResult of the Baidu map SDK, which no registry serves (the app makes no
 * forward geocoding request).
 */
public class GeoCodeResult extends SearchResult {
}
