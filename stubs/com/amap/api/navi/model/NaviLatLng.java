package com.amap.api.navi.model;

/** Stand-in for AMap's navigation coordinate (AMap navi is native-only and can't run on a JVM here): a latitude and longitude in degrees. */
public class NaviLatLng {
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
