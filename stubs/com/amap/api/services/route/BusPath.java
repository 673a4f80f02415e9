package com.amap.api.services.route;

import java.util.List;

/** Stand-in for AMap's bus route (AMap search only forwards to AMap's servers, which can't be had here): the stand-in searches no bus routes, so nothing makes one; only the unused bus-route text reads it. */
public interface BusPath {
    List<BusStep> getSteps();

    long getDuration();

    float getDistance();

    float getWalkDistance();
}
