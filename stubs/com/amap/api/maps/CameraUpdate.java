package com.amap.api.maps;

/** Stand-in for AMap's camera move (AMap is native-only and can't run on a JVM here): no map is drawn, so it carries nothing. */
public class CameraUpdate {
}
