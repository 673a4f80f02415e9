package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's map utilities (AMap is native-only and can't run on a JVM here): the real straight-line distance. */
public class AMapUtils {

    /** Great-circle distance in metres on the WGS84 sphere (haversine, radius 6378137 m). */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude), lat2 = Math.toRadians(to.latitude);
        double sinLat = Math.sin((lat2 - lat1) / 2), sinLng = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        return (float) (2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
