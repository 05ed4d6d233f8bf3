package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for SDKInitializer of the Baidu map SDK, which no registry serves. Nothing to load: the
 * stand-in map renders nothing and its searches read the place list in stubs/baidu. Keeps the
 * coordinate type it is given.
 */
public class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
