/*
 * Wraps one Baidu LocationClient built on the application context and forwards listener
 * registration, options, start and stop straight to it. getDefaultLocationClientOption only builds
 * an option object; it takes effect once passed to setLocationOption.
 */
package com.valvito.freshsale.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装百度定位的 LocationClient（选项、监听、开始、停止）
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        // The application context keeps the client from holding on to the Activity that created
        // the service.
        client = new LocationClient(context.getApplicationContext());
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * GPS on, Baidu coordinates (bd09ll), a fix every second, with the address (city, district).
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Scan span is in milliseconds: 1000 asks for a fix each second.
        option.setScanSpan(1000);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
