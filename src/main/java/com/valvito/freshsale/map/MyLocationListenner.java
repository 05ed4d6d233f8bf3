package com.valvito.freshsale.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;

import javax.inject.Inject;

/**
 * 定位监听：把位置显示在地图的定位图层上，并通过 RxBus 发出 LocationEvent
 */
public class MyLocationListenner extends BDAbstractLocationListener {

    @Inject
    RxBus mRxBus;

    private final BaiduMap mBaiduMap;

    /**
     * mapView is the view that shows baiduMap.
     */
    public MyLocationListenner(MapView mapView, BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        MyApplication.getApp().appComponent().inject(this);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        boolean success = location != null && location.getLocType() != BDLocation.TypeServerError;
        if (success) {
            mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build());
        }
        mRxBus.post(new Event.LocationEvent(success, null, location));
    }
}
