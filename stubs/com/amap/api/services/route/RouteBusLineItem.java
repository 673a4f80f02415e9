package com.amap.api.services.route;

/** Stand-in for AMap's bus line (AMap search only forwards to AMap's servers, which can't be had here): the stand-in searches no bus routes, so nothing makes one; only the unused bus-route text reads it. */
public interface RouteBusLineItem {
    String getBusLineName();
}
