package com.amap.api.services.route;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

/** Stand-in for AMap's drive-route step (AMap search only forwards to AMap's servers, which can't be had here): the straight leg between two points, in metres and seconds at 36 km/h. */
public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;

    public DriveStep(LatLonPoint from, LatLonPoint to) {
        polyline = Arrays.asList(from, to);
        distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()), new LatLng(to.getLatitude(), to.getLongitude()));
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    /** 36 km/h is 10 m/s. */
    public float getDuration() {
        return distance / 10;
    }
}
