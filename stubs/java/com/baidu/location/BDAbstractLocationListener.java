package com.baidu.location;

/**
 * Stand-in for BDAbstractLocationListener of the Baidu location SDK, which no registry serves:
 * told each location fix.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
