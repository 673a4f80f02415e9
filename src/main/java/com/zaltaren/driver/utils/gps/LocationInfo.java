package com.zaltaren.driver.utils.gps;

/**
 * 一次定位的结果：经纬度（文本，未定位时为 "0"）和地址
 */
public class LocationInfo {

    private final String latitude;
    private final String longitude;
    private final String address;

    public LocationInfo(String latitude, String longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
