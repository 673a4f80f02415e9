package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's drive route (AMap navi is native-only and can't run on a JVM here): straight legs through the given points, with their total length and time. */
public class AMapNaviPath {
    private final List<NaviLatLng> points;
    private final List<AMapNaviStep> steps = new ArrayList<>();

    public AMapNaviPath(List<NaviLatLng> points) {
        this.points = points;
        for (int i = 1; i < points.size(); i++) {
            steps.add(new AMapNaviStep(points.get(i - 1), points.get(i)));
        }
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public int getAllLength() {
        int length = 0;
        for (AMapNaviStep step : steps) {
            length += step.getLength();
        }
        return length;
    }

    public int getAllTime() {
        int time = 0;
        for (AMapNaviStep step : steps) {
            time += step.getTime();
        }
        return time;
    }

    /** A straight-line route passes no known traffic lights. */
    public List<NaviLatLng> getLightList() {
        return new ArrayList<>();
    }

    public NaviLatLng getStartPoint() {
        return points.get(0);
    }

    public NaviLatLng getEndPoint() {
        return points.get(points.size() - 1);
    }
}
