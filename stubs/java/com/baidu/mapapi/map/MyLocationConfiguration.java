package com.baidu.mapapi.map;

/**
 * Stand-in for MyLocationConfiguration of the Baidu map SDK, which no registry serves: how the map
 * shows the device location (mode, direction shown, marker).
 */
public class MyLocationConfiguration {

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL
    }
}
