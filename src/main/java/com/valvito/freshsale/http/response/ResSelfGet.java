/*
 * A pickup station option with number, name, address, fee, contact, image and string coordinates,
 * plus far and distance as floats.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResSelfGet  implements Serializable{

    public long id;
    public String station_no;
    public String station_detail;
    public float station_fee;
    public String station_desc;
    public String station_name;
    public String station_lng;
    public String station_lat;
    public String station_tel;
    public String station_img;
    public float far;
    public float distance;
}
