package com.baidu.mapapi.model;

/**
 * Stand-in for LatLng of the Baidu map SDK, which no registry serves: a point in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
