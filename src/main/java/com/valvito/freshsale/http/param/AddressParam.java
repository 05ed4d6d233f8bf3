/*
 * Holds the address fields sent in a request, with coordinates as doubles and the default flag as
 * a string.
 */
package com.valvito.freshsale.http.param;

public class AddressParam {

    public String id;
    public String city_id;
    public String tel;
    public String receiver;
    public String detail;

    public String districtId;
//    经度
    public double lng;
//    纬度
    public double lat;
//    0 not deafult    1 default
    public String is_default;
}
