/*
 * Serializable wrapper that pairs an AMap LatLng with the wall-clock time in milliseconds at which
 * the wrapper was constructed; setTimes lets callers overwrite that stamp.
 */
package com.zaltaren.driver.activity.bean.gps;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class LatLngTime implements Serializable {
    private LatLng latLng;
    private long times;

    public LatLngTime(LatLng latLng) {
        this.latLng = latLng;
        this.times = System.currentTimeMillis();
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public long getTimes() {
        return times;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
