/*
 * Application subclass that, on creation, stores itself in static fields, builds and injects the
 * Dagger AppComponent, then starts push, map location, MobSDK, crash reporting and the HTTP client
 * configuration. Static getters then expose the context, the instance and session state held
 * through static setters: current location, membership flag and user profile. These statics stay
 * null or false until their setters run, and getContext and getApp return null before onCreate has
 * run.
 */
package com.valvito.freshsale;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.ansen.http.entity.HttpConfig;
import com.ansen.http.net.HTTPCaller;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.valvito.freshsale.dagger.AppComponent;
import com.valvito.freshsale.http.response.ResUserProfile;
import com.valvito.freshsale.map.LocationService;
import com.valvito.freshsale.model.Location;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Application类，主要是为了方便获取Application的Context
 */

public class MyApplication extends MultiDexApplication {
    private static MyApplication app;
    private static Context mContext;
    protected AppComponent mAppComponent;
    public LocationService locationService;
    private static Location mCurrentLocation;
    private static boolean isMember;
    private static ResUserProfile profile;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        app= this;
        // The component is built before inject is called, so the injector exists when it is asked
        // to fill this Application's fields.
        mAppComponent = AppComponent.Initializer.init(this, false); // Creates a new AppComponent... Setting up full Dagger injector
        mAppComponent.inject(this); // Allows to Dagger inject the Application

        initJPush();
        initMap();

        MobSDK.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        HTTPCaller.getInstance().setHttpConfig(new HttpConfig());
    }

    public static Context getContext() {
        return mContext;
    }

    public AppComponent appComponent() {
        return mAppComponent;
    }

    public static MyApplication getApp() {
        return app;
    }

    /**
     * Builds the LocationService, then initialises the map SDK and fixes its coordinate type to
     * BD09LL.
     */
    private void initMap() {
        locationService = new LocationService(this);
        /***
         * 初始化定位sdk
         */
        SDKInitializer.initialize(this);
        /***
         * 设置定位坐标系
         * 可以是：
         * CoordType.GCJ02    // 返回国测局经纬度坐标系
         * CoordType.BD09LL   // 返回百度经纬度坐标系
         * CoordType.BD09MC   // 返回百度墨卡托坐标系
         */
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * Stored statically, so the location is shared by every caller and is lost if the process is
     * restarted.
     */
    public static void setLocation(Location location){
        mCurrentLocation = location;
    }

    public static Location getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * Returns the flag written by setIsMember; it is false until first set.
     */
    public static boolean isMemeber() {
        return isMember;
    }

    public static void setIsMember(boolean isM) {
        isMember = isM;
    }

    public static void setProfile(ResUserProfile result) {
        profile = result;
    }

    public static ResUserProfile getProfile() {
        return profile;
    }
    private void initJPush() {
        JPushInterface.setDebugMode(false);     // 关闭日志
        JPushInterface.init(this);
    }
}
