package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for PoiInfo of the Baidu map SDK, which no registry serves: one place (area is its
 * district).
 */
public class PoiInfo {

    public String name;
    public String address;
    public String city;
    public String area;
    public LatLng location;
}
