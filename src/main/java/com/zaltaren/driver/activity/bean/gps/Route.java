/*
 * Holds a route between origin and destination, both strings, with a list of Paths and an
 * orientation value, which, unlike the other fields, the only constructor requires.
 */
package com.zaltaren.driver.activity.bean.gps;

import java.util.List;

public class Route {

    private String destination;
    private String origin;
    /**
     * Null until setPaths is called; nothing here creates an empty list.
     */
    private List<Paths> paths;
    private String orientation;

    public Route(String orientation) {
        this.orientation = orientation;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getOrigin() {
        return origin;
    }

    public List<Paths> getPaths() {
        return paths;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPaths(List<Paths> paths) {
        this.paths = paths;
    }
}
