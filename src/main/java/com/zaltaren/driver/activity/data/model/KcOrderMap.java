/*
 * Carries route progress for one order, keyed by orderId and split into a to-start leg and a
 * to-end leg. Each leg records a distance, a duration, a gone distance and a paths value. All of
 * these are raw strings that are never parsed, defaulted or checked against one another, so any
 * getter returns null for a value that was never set.
 */
package com.zaltaren.driver.activity.data.model;

import java.io.Serializable;

public class KcOrderMap implements Serializable {
    /**
     * The fields have package-private access, so code in the same package can read or write them
     * directly without going through the accessors.
     */
    String orderId;
    String toEndDistance;
    String toEndDuration;
    /**
     * Nothing here checks that the gone distance stays within toEndDistance. The same holds for
     * the to-start pair.
     */
    String toEndGoneDistance;
    /**
     * The paths are kept as one opaque string, and this class does not interpret its format.
     */
    String toEndPaths;
    String toStartDistance;
    String toStartDuration;
    String toStartGoneDistance;
    String toStartPaths;

    public String getOrderId() {
        return orderId;
    }

    public String getToEndDistance() {
        return toEndDistance;
    }

    public String getToEndDuration() {
        return toEndDuration;
    }

    public String getToEndGoneDistance() {
        return toEndGoneDistance;
    }

    public String getToEndPaths() {
        return toEndPaths;
    }

    public String getToStartDistance() {
        return toStartDistance;
    }

    public String getToStartDuration() {
        return toStartDuration;
    }

    public String getToStartGoneDistance() {
        return toStartGoneDistance;
    }

    public String getToStartPaths() {
        return toStartPaths;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setToEndDistance(String toEndDistance) {
        this.toEndDistance = toEndDistance;
    }

    public void setToEndDuration(String toEndDuration) {
        this.toEndDuration = toEndDuration;
    }

    public void setToEndGoneDistance(String toEndGoneDistance) {
        this.toEndGoneDistance = toEndGoneDistance;
    }

    public void setToEndPaths(String toEndPaths) {
        this.toEndPaths = toEndPaths;
    }

    public void setToStartDistance(String toStartDistance) {
        this.toStartDistance = toStartDistance;
    }

    public void setToStartDuration(String toStartDuration) {
        this.toStartDuration = toStartDuration;
    }

    public void setToStartGoneDistance(String toStartGoneDistance) {
        this.toStartGoneDistance = toStartGoneDistance;
    }

    public void setToStartPaths(String toStartPaths) {
        this.toStartPaths = toStartPaths;
    }
}
