package com.autonavi.amap.mapcore;

/** Stand-in for AMap's map-pixel point (AMap is native-only and can't run on a JVM here): x to the east, y to the south. */
public class IPoint {
    public int x;
    public int y;
}
