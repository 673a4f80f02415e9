package com.amap.api.services.core;

import java.io.Serializable;

/** Stand-in for AMap's search coordinate (AMap search only forwards to AMap's servers, which can't be had here): a latitude and longitude in degrees. */
public class LatLonPoint implements Serializable {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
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
