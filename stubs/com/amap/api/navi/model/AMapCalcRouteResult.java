package com.amap.api.navi.model;

/** Stand-in for AMap's route-calculation result (AMap navi is native-only and can't run on a JVM here): the error code and what it was about. */
public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDetail;

    public AMapCalcRouteResult(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
