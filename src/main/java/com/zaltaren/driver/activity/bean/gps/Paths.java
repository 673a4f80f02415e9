/*
 * Holds one route option: its distance and duration as strings plus the ordered list of Steps that
 * make it up; steps stays null until set.
 */
package com.zaltaren.driver.activity.bean.gps;

import java.util.List;

public class Paths {

    private String distance;
    private String duration;
    private List<Steps> steps;

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public List<Steps> getSteps() {
        return steps;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSteps(List<Steps> steps) {
        this.steps = steps;
    }
}
