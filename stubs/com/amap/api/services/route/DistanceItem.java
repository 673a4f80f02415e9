package com.amap.api.services.route;

/** Stand-in for AMap's distance-search item (AMap search only forwards to AMap's servers, which can't be had here): metres and seconds from one origin, or why there are none. */
public class DistanceItem {
    private final float distance;
    private final float duration;
    private final String errorInfo;

    public DistanceItem(float distance, float duration, String errorInfo) {
        this.distance = distance;
        this.duration = duration;
        this.errorInfo = errorInfo;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
