package com.baidu.location;

/**
 * Stand-in for LocationClientOption of the Baidu location SDK, which no registry serves. The fix
 * comes from a file in Baidu coordinates, so GPS and coordinate type change nothing; a scan span
 * of 1000 ms or more repeats the fix at that interval, less gives one fix.
 */
public class LocationClientOption {

    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
