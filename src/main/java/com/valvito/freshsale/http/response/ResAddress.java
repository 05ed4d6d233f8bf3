/*
 * Holds a saved address as the server returns it, with ids and names for province, city, district
 * and street. Coordinates arrive as strings, unlike the doubles in the request parameter. No
 * annotations rename anything, so each field name must match its JSON key.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResAddress implements Serializable{

    public long id;
    public long create_userid;
    public String create_time;
    public long delete_userid;
    public String delete_time;
    public String receiver;
    public String tel;
    public int city_id;
    public String detail;
    public String lng;
    public String lat;
    public int district_id;
    public int street_id;
    public int is_default;
    public String city;
    public String province;
    public String district;

    public String city_name;
    public String province_name;
    public String district_name;
    public String street_name;

    public int province_id;

}
