package com.baidu.mapapi.map;

/**
 * Stand-in for BitmapDescriptor of the Baidu map SDK, which no registry serves: the image of a
 * marker, as a drawable resource id (the stand-in map draws nothing).
 */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
