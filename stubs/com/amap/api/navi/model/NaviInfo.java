package com.amap.api.navi.model;

/** Stand-in for AMap's navigation progress (AMap navi is native-only and can't run on a JVM here): remaining metres and seconds along the route, and the speed in km/h. */
public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int currentSpeed;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int currentSpeed) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.currentSpeed = currentSpeed;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }
}
