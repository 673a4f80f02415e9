package com.zaltaren.driver.activity.bean.gps;

/**
 * One step of a path: distance and duration as Strings, the polyline as joined "lng,lat" points.
 */
public class Steps {
    private String distance;
    private String duration;
    private String polyline;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }
}
