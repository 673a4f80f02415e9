/*
 * Per-order container for route data toward a start point and an end point: path strings,
 * distances, durations and distances already travelled. Two add methods accumulate travelled
 * distance, substituting a fixed 30 for any negative increment. The end-distance readers combine
 * the in-memory counter with values from DriverCache and GpsUtils, returning the larger source or,
 * in the upload variant, preferring a positive track distance outright. saveGpsDistance keeps its
 * running total in DriverCache keyed by order id rather than in this object's fields.
 */
package com.zaltaren.driver.activity.bean.gps;

import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.gps.GpsUtils;

/**
 * 自己计算对象
 */

public class MapGpsPath {

    private String orderId;
    private String toStartPaths;
    private String toEndPaths;

    /**
     * Distances toward start and end are strings defaulting to "0", while durations and travelled
     * distances are ints defaulting to 0.
     */
    private String toEndDistance = "0";
    private int toEndDuration;
    private int toEndGoneDistance;

    private String toStartDistance = "0";
    private int toStartDuration;
    private int toStartGoneDistance;
    private int toAllEndGoneDistance;

    private int toEndBGoneDistance;

    public MapGpsPath(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Adds the increment to toEndBGoneDistance; a negative value adds 30 instead, so -5 adds 30
     * and 12 adds 12.
     */
    public void addToEndBGoneDistance(int toEndBGoneDistance) {
        if (toEndBGoneDistance < 0) {
            this.toEndBGoneDistance += 30;
        } else {
            this.toEndBGoneDistance += toEndBGoneDistance;
        }
    }

    /**
     * Same rule for the start leg: a negative distance adds 30, anything else is added as given.
     */
    public void addToStartGoneDistance(int distance) {
        if (distance < 0) {
            this.toStartGoneDistance += 30;
        } else {
            this.toStartGoneDistance += distance;
        }
    }

    /**
     * The orderId argument, not the field, selects the cached distance; with 500 cached and a
     * counter of 420 it returns 500, otherwise it returns the counter.
     */
    public int getLastToEndGoneDistance(String orderId) {
        int temp = DriverCache.getGpsDistance(orderId);
        if (temp > toEndBGoneDistance) {
            return temp;
        }
        return toEndBGoneDistance;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getToAllEndGoneDistance() {
        return toAllEndGoneDistance;
    }

    public int getToEndBGoneDistance() {
        return toEndBGoneDistance;
    }

    public String getToEndDistance() {
        return toEndDistance;
    }

    public int getToEndDuration() {
        return toEndDuration;
    }

    public int getToEndGoneDistance() {
        return toEndGoneDistance;
    }

    public String getToEndPaths() {
        return toEndPaths;
    }

    public String getToStartDistance() {
        return toStartDistance;
    }

    public int getToStartDuration() {
        return toStartDuration;
    }

    public int getToStartGoneDistance() {
        return toStartGoneDistance;
    }

    public String getToStartPaths() {
        return toStartPaths;
    }

    /**
     * A positive track distance from GpsUtils wins outright; only when it is 0 or less does this
     * fall back to the same larger-of comparison as getLastToEndGoneDistance.
     */
    public int getUpLastToEndGoneDistance(String orderId) {
        int temp = GpsUtils.getTrackDistance(orderId);
        if (temp > 0) {
            return temp;
        }
        temp = DriverCache.getGpsDistance(orderId);
        if (temp > toEndBGoneDistance) {
            return temp;
        }
        return toEndBGoneDistance;
    }

    /**
     * Reads the cached total for orderId, adds distance only if positive, and writes it back; a
     * zero or negative distance still rewrites the unchanged total.
     */
    public void saveGpsDistance(int distance, String orderId) {
        int temp = DriverCache.getGpsDistance(orderId);
        if (distance > 0) {
            temp += distance;
        }
        DriverCache.saveGpsDistance(orderId, temp);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setToAllEndGoneDistance(int toAllEndGoneDistance) {
        this.toAllEndGoneDistance = toAllEndGoneDistance;
    }

    public void setToEndDistance(String toEndDistance) {
        this.toEndDistance = toEndDistance;
    }

    public void setToEndDuration(int toEndDuration) {
        this.toEndDuration = toEndDuration;
    }

    public void setToEndPaths(String toEndPaths) {
        this.toEndPaths = toEndPaths;
    }

    public void setToStartDistance(String toStartDistance) {
        this.toStartDistance = toStartDistance;
    }

    public void setToStartDuration(int toStartDuration) {
        this.toStartDuration = toStartDuration;
    }

    public void setToStartGoneDistance(int toStartGoneDistance) {
        this.toStartGoneDistance = toStartGoneDistance;
    }

    public void setToStartPaths(String toStartPaths) {
        this.toStartPaths = toStartPaths;
    }
}
