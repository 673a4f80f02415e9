package com.amap.api.services.route;

import java.util.List;

/** Stand-in for AMap's distance-search result (AMap search only forwards to AMap's servers, which can't be had here): one item per origin. */
public class DistanceResult {
    private final List<DistanceItem> distanceResults;

    public DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
