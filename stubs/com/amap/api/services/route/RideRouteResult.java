package com.amap.api.services.route;

/** Stand-in for AMap's RideRouteResult (AMap search only forwards to AMap's servers, which can't be had here): only named by a search callback that the stand-in never makes. */
public class RideRouteResult {
}
