package com.baidu.location;

/**
 * Stand-in for Address of the Baidu location SDK, which no registry serves: the address of a fix.
 */
public final class Address {

    public final String address;
    public final String city;
    public final String street;

    Address(String address, String city, String street) {
        this.address = address;
        this.city = city;
        this.street = street;
    }
}
