package com.baidu.mapapi.map;

/**
 * Stand-in for BitmapDescriptorFactory of the Baidu map SDK, which no registry serves.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
