package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for the Baidu map SDK's searches (no SDK class): the places they search,
 * read once from baidu/places.json under the stubs folder (system property stubs.dir, default
 * "stubs", relative to the working directory), each {name, address, city, district, latitude,
 * longitude} in Baidu coordinates.
 */
public final class Places {

    private static List<PoiInfo> all;

    private static class Place {
        String name;
        String address;
        String city;
        String district;
        double latitude;
        double longitude;
    }

    private static synchronized List<PoiInfo> all() {
        if (all == null) {
            File file = new File(System.getProperty("stubs.dir", "stubs"), "baidu/places.json");
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                all = new ArrayList<>();
                for (Place place : new Gson().fromJson(reader, Place[].class)) {
                    PoiInfo info = new PoiInfo();
                    info.name = place.name;
                    info.address = place.address;
                    info.city = place.city;
                    info.area = place.district;
                    info.location = new LatLng(place.latitude, place.longitude);
                    all.add(info);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return all;
    }

    /**
     * The places of a city ("成都" or "成都市") whose name or address holds the keyword.
     */
    public static List<PoiInfo> search(String city, String keyword) {
        String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : all()) {
            if (info.city.startsWith(c) && (info.name.contains(keyword) || info.address.contains(keyword))) {
                found.add(info);
            }
        }
        return found;
    }

    /**
     * The places within radius metres of a point, nearest first.
     */
    public static List<PoiInfo> near(LatLng point, double radius) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : all()) {
            if (distance(point, info.location) <= radius) {
                found.add(info);
            }
        }
        Collections.sort(found, (x, y) -> Double.compare(distance(point, x.location), distance(point, y.location)));
        return found;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
