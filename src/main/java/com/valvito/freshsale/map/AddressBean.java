/*
 * Serializable place picked by the user: name, city, area, address and latitude/longitude, sent
 * back in an Intent.
 */
package com.valvito.freshsale.map;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String name;
    public String city;
    public String address;
    public String area;
    public double lat;
    public double lng;
}
