package com.amap.api.navi.model;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

/** Stand-in for AMap's route step (AMap navi is native-only and can't run on a JVM here): the straight leg between two route points, its length in metres and its time in seconds at 36 km/h. */
public class AMapNaviStep {
    private final List<NaviLatLng> coords;
    private final int length;

    public AMapNaviStep(NaviLatLng from, NaviLatLng to) {
        coords = Arrays.asList(from, to);
        length = Math.round(AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()), new LatLng(to.getLatitude(), to.getLongitude())));
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    public int getLength() {
        return length;
    }

    /** 36 km/h is 10 m/s. */
    public int getTime() {
        return length / 10;
    }
}
