package com.valvito.freshsale.model;

/**
 * The user's position as the app keeps it: Baidu (BD09LL) coordinates as text, and names.
 */
public class Location {

    public String province;
    public String city;
    public String area;
    public String code;
    public String lat;
    public String lng;
    public String addressName;
}
