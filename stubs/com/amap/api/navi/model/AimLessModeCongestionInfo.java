package com.amap.api.navi.model;

/** Stand-in for AMap's AimLessModeCongestionInfo (AMap navi is native-only and can't run on a JVM here): only named by a navigation callback that the stand-in never makes. */
public class AimLessModeCongestionInfo {
}
