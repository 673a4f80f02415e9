package com.zaltaren.driver.utils.gps;

import android.content.Context;
import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceSearch;
import com.zaltaren.driver.activity.bean.gps.LatLngTime;
import com.zaltaren.driver.utils.DriverCache;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 定位与距离：当前位置、坐标转换、订单轨迹里程、驾车距离查询
 */
public class GpsUtils {

    /**
     * 当前定位任务的标记（BackgroundLocationManager.startLocation 的 tag），随计费轨迹一起上报
     */
    public static String trackTag = "";

    /**
     * 当前位置：导航中 20 秒内的导航点优先，否则为最近一次定位；还没有定位时经纬度为 "0"
     */
    public static LocationInfo getLocation() {
        LatLng current = DriverCache.getCurrentLatLng();
        if (current == null) {
            return new LocationInfo("0", "0", "");
        }
        // The address would come from AMap's location servers, which this fix does not carry.
        return new LocationInfo(String.valueOf(current.latitude), String.valueOf(current.longitude), "");
    }

    public static LatLonPoint toLatLonPoint(String latitude, String longitude) {
        return new LatLonPoint(NumberUtils.toDouble(latitude), NumberUtils.toDouble(longitude));
    }

    public static NaviLatLng toNaviLatLng(String latitude, String longitude) {
        return new NaviLatLng(NumberUtils.toDouble(latitude), NumberUtils.toDouble(longitude));
    }

    /**
     * 乘客上车后记录的轨迹（DriverCache.recordOrderPath）逐段相加的里程，单位米；没有轨迹为 0
     */
    public static int getTrackDistance(String orderId) {
        List<LatLngTime> paths = DriverCache.getOrderPaths(orderId);
        float[] result = new float[1];
        double distance = 0;
        for (int i = 1; i < paths.size(); i++) {
            LatLng from = paths.get(i - 1).getLatLng();
            LatLng to = paths.get(i).getLatLng();
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
            distance += result[0];
        }
        return (int) distance;
    }

    /**
     * 查询两点间的驾车距离，结果回调给 listener
     */
    public static void searchDistance(Context context, LatLonPoint from, LatLonPoint to, DistanceSearch.OnDistanceSearchListener listener) {
        try {
            DistanceSearch distanceSearch = new DistanceSearch(context);
            distanceSearch.setDistanceSearchListener(listener);
            DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
            query.setOrigins(Collections.singletonList(from));
            query.setDestination(to);
            distanceSearch.calculateRouteDistanceAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
