package com.zaltaren.driver.utils.gps;

import com.amap.api.services.core.LatLonPoint;

/**
 * 计费前取一次当前位置
 */
public class OrderFeeStore {

    private static final OrderFeeStore instance = new OrderFeeStore();

    public static OrderFeeStore getInstance() {
        return instance;
    }

    /**
     * 有定位时回调 lastLocation，还没有定位时回调 backError
     */
    public void requestLocation(LatLonPoint target, GpsBack back) {
        LocationInfo info = GpsUtils.getLocation();
        if ("0".equals(info.getLatitude())) {
            back.backError("定位失败");
        } else {
            back.lastLocation(info);
        }
    }
}
