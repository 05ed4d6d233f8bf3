package com.baidu.mapapi.search.poi;

/**
 * Stand-in for PoiCitySearchOption of the Baidu map SDK, which no registry serves: a keyword
 * search in a city, one page of results. Every place of the list carries its details, so the
 * scope (1 basic, 2 detailed) changes nothing.
 */
public class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
