package com.autonavi.tbt;

/** Stand-in for AMap's older traffic-facility type (AMap navi is native-only and can't run on a JVM here): only named by a navigation callback that the stand-in never makes. */
public class TrafficFacilityInfo {
}
