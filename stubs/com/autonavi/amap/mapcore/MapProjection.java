package com.autonavi.amap.mapcore;

/** Stand-in for AMap's map projection (AMap is native-only and can't run on a JVM here): Web Mercator pixels of a 256-pixel tile at zoom 20. */
public class MapProjection {

    public static void lonlat2Geo(double longitude, double latitude, IPoint point) {
        double worldPixels = 256.0 * (1 << 20);
        double sinLatitude = Math.sin(Math.toRadians(latitude));
        point.x = (int) ((longitude + 180) / 360 * worldPixels);
        point.y = (int) ((0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * worldPixels);
    }
}
