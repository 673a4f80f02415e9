package com.amap.api.maps.model;

import java.io.Serializable;

/** Stand-in for AMap's map coordinate (AMap is native-only and can't run on a JVM here): a latitude and longitude in degrees. */
public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
