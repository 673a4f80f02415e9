package com.amap.api.navi;

/** Stand-in for AMap's navigation kind (AMap navi is native-only and can't run on a JVM here). */
public enum AmapNaviType {
    DRIVER
}
