package com.amap.api.location;

/** Stand-in for AMap's location listener (AMap location is native-only and can't run on a JVM here). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
