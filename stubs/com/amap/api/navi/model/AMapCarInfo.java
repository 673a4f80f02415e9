package com.amap.api.navi.model;

/** Stand-in for AMap's car settings (AMap navi is native-only and can't run on a JVM here): a straight-line route doesn't depend on the car, so nothing is kept. */
public class AMapCarInfo {

    public void setCarType(String carType) {
    }

    public void setCarNumber(String carNumber) {
    }
}
