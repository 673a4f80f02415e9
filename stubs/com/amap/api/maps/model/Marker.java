package com.amap.api.maps.model;

/** Stand-in for AMap's map marker (AMap is native-only and can't run on a JVM here): draws nothing, keeps its position. */
public class Marker {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
