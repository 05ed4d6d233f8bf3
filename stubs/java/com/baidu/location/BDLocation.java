package com.baidu.location;

import java.util.List;

/**
 * Stand-in for BDLocation of the Baidu location SDK, which no registry serves: one location fix,
 * as read by LocationClient from stubs/baidu/location.json (the fields below, by name). The app's
 * options ask for no list of nearby places, so getPoiList() gives null as in the SDK.
 */
public class BDLocation {

    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String addrStr;
    private String locationDescribe;
    private String buildingName;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Address getAddress() {
        return new Address(addrStr, city, street);
    }

    public List<String> getPoiList() {
        return null;
    }
}
