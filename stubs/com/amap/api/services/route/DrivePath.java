package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's drive route (AMap search only forwards to AMap's servers, which can't be had here): straight legs through the given points, with their total metres and seconds. */
public class DrivePath {
    private final List<DriveStep> steps = new ArrayList<>();

    public DrivePath(List<LatLonPoint> points) {
        for (int i = 1; i < points.size(); i++) {
            steps.add(new DriveStep(points.get(i - 1), points.get(i)));
        }
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        float distance = 0;
        for (DriveStep step : steps) {
            distance += step.getDistance();
        }
        return distance;
    }

    public long getDuration() {
        return Math.round(getDistance() / 10);
    }
}
