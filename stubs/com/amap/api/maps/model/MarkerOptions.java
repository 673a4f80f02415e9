package com.amap.api.maps.model;

/** Stand-in for AMap's marker options (AMap is native-only and can't run on a JVM here): no marker is drawn, so the look is not kept. */
public class MarkerOptions {

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
