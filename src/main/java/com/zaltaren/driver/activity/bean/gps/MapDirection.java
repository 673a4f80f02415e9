package com.zaltaren.driver.activity.bean.gps;

/**
 * The top of the route JSON that GpsTrackManager stores: one Route.
 */
public class MapDirection {
    private Route route;

    public void setRoute(Route route) {
        this.route = route;
    }
}
