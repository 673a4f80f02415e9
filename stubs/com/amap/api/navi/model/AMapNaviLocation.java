package com.amap.api.navi.model;

/** Stand-in for AMap's navigation fix (AMap navi is native-only and can't run on a JVM here): the position and heading the engine reports. */
public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float bearing;

    public AMapNaviLocation(NaviLatLng coord, float bearing) {
        this.coord = coord;
        this.bearing = bearing;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }
}
