package com.amap.api.maps.model;

/** Stand-in for AMap's icon factory (AMap is native-only and can't run on a JVM here): nothing is drawn, so an icon is an empty descriptor. */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
