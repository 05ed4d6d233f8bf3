package com.valvito.freshsale.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;

import javax.inject.Inject;

/**
 * 定位监听：通过 RxBus 发出 LocationEvent
 */
public class MyLocationListenner extends BDAbstractLocationListener {

    @Inject
    RxBus mRxBus;

    /**
     * The map and its view are the caller's; the location reaches it through the event.
     */
    public MyLocationListenner(MapView mapView, BaiduMap baiduMap) {
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        boolean success = location != null && location.getLocType() != BDLocation.TypeServerError;
        mRxBus.post(new Event.LocationEvent(success, null, location));
    }
}
