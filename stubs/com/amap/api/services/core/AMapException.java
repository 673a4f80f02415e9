package com.amap.api.services.core;

/** Stand-in for AMap's search error (AMap search only forwards to AMap's servers, which can't be had here): its result codes. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The stand-in's code for a query it can't answer (a missing point). */
    public static final int CODE_AMAP_INVALID_PARAMETER = 1901;
}
