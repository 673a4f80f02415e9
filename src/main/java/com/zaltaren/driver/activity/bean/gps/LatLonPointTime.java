/*
 * Serializable wrapper pairing an AMap search-services LatLonPoint with a millisecond timestamp.
 */
package com.zaltaren.driver.activity.bean.gps;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

public class LatLonPointTime implements Serializable {
    private LatLonPoint latLonPoint;
    private long times;

    public LatLonPointTime(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
        // Stamped with System.currentTimeMillis() at construction, so the time reflects when the
        // wrapper was built, not when the point was measured, unless setTimes overrides it.
        this.times = System.currentTimeMillis();
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public long getTimes() {
        return times;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
