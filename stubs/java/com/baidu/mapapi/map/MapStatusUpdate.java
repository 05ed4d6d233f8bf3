package com.baidu.mapapi.map;

/**
 * Stand-in for MapStatusUpdate of the Baidu map SDK, which no registry serves: a change of the
 * map status, made by MapStatusUpdateFactory.
 */
public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
