package com.amap.api.maps.model;

/** Stand-in for AMap's point of interest (AMap is native-only and can't run on a JVM here): only named by the unused navigation-page parameters. */
public class Poi {
}
