package com.valvito.freshsale.model;

/**
 * A city of the city picker.
 */
public class City {

    public String name;
    public String code;

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
