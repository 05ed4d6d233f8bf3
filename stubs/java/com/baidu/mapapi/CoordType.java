package com.baidu.mapapi;

/**
 * Stand-in for CoordType of the Baidu map SDK, which no registry serves: the coordinate system the
 * app asks for (Baidu longitude/latitude), the one the stand-in's data files use.
 */
public enum CoordType {
    BD09LL
}
