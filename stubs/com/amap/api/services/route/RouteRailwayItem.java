package com.amap.api.services.route;

/** Stand-in for AMap's railway leg (AMap search only forwards to AMap's servers, which can't be had here): the stand-in searches no bus routes, so nothing makes one; only the unused bus-route text reads it. */
public interface RouteRailwayItem {
    String getTrip();

    RailwayStationItem getDeparturestop();

    RailwayStationItem getArrivalstop();
}
