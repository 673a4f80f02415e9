package com.amap.api.maps.model;

/** Stand-in for AMap's marker icon (AMap is native-only and can't run on a JVM here): nothing is drawn, so it carries no image. */
public class BitmapDescriptor {
}
