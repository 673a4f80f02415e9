/*
 * Static helpers that turn route numbers into display text: distances in meters or kilometers,
 * durations in seconds, minutes and hours, and bus or rail route descriptions. It also converts
 * between the AMap map, navigation, search and location coordinate types. calcBearing finds the
 * direction between two points. The text helpers build on each other, with buildPathSummary using
 * formatDuration and the float formatDistance, and take unit words from NavStrings.
 */
package com.zaltaren.driver.utils.gps;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Gps计算的输出工具，格式化
 */
public class NaviUtils {

  /*
    地图导航：将距离 转换为多少公里
      距离值，单位米
      距离1:400 -> 400米
      距离2:4000 -> 4.0公里
   */
    public static String formatDistance(int distance){
        // Zero and anything under 1000 (negatives included) print as meters. From 1000 up, integer
        // division first drops digits before the value becomes a double. 4567 gives 4560, shown as
        // 4.56公里. 45678 gives 45600, shown as 45.6公里.
        if(distance == 0){
            return "0"+NavStrings.meterUnit;
        }else if(distance < 100){
            return distance+NavStrings.meterUnit;
        }else if(100<=distance && distance < 1000){
            return distance+NavStrings.meterUnit;
        }else if(1000<=distance && distance < 10000){
            // The division by 10 is done on ints before widening to double, so the value is
            // truncated, not rounded, to whole tens.
            double v = distance / 10 * 10;
            return  v /1000 +NavStrings.kilometerUnit;
        }else if(10000<=distance && distance < 100000){
            double v = distance / 100 * 100;
            return  v /1000 +NavStrings.kilometerUnit;
        }else{
            // At 100000 and above the integer division drops the whole fraction: 123456 gives
            // 123公里.
            return distance/1000 +NavStrings.kilometerUnit;
        }
    }

    /*
        将时间秒转换为多少分钟
        时间2:4000 -> 1小时6分钟

        秒
     */
    public static String formatDuration(int duration){
        // The comparison is strict, so exactly 3600 goes to the minute branch as 60分钟. 4000 gives
        // 1小时 plus (4000 % 3600) / 60 = 6, so 1小时6分钟.
        if(duration > 60*60){
            return  duration/3600 +"小时"+ (duration%3600)/60 +"分钟";
        }else if(duration >= 60){
            return  duration/60 +"分钟";
        }else{
            // Values under 60 seconds, including zero and negatives, print as plain seconds.
            return duration+"秒";
        }
    }

    /**
     * The threshold is checked before rounding. 999.6 stays in meters and prints as 1000米. 1234
     * becomes round(12.34) / 10 = 1.2, printed as 1.2公里.
     */
    public static String formatDistance(float distance) {
        if (distance >= 1000) {
            double rounded = (Math.round((double) distance / 100.0d)) / 10.0d;
            return new DecimalFormat("#0.0").format(rounded) + NavStrings.kilometerUnit;
        }
        return ((long) Math.round((double) distance))+ NavStrings.meterUnit;
    }

    /**
     * 生成公交路线的文字描述
     * */
    public static String buildBusRouteText(BusPath busPath) {
        // A null path or a null step list yields an empty string.
        if (busPath == null) {
            return "";
        }
        List<BusStep> steps = busPath.getSteps();
        if (steps == null) {
            return "";
        }
        StringBuffer busRouteText = new StringBuffer();
        for (BusStep step : steps) {
            StringBuffer busLineText = new StringBuffer();
            if (step.getBusLines().size() > 0) {
                for (RouteBusLineItem bus : step.getBusLines()) {
                    if (bus == null) {
                        continue;
                    }
                    busLineText.append(removeParentheses(bus.getBusLineName()));
                    busLineText.append(" / ");
                }
                // Each line name was followed by " / ", so cutting the last three characters
                // removes the final separator.
                busRouteText.append(busLineText.substring(0, busLineText.length() - 3));
                busRouteText.append(" > ");
            }
            if (step.getRailway() != null) {
                RouteRailwayItem railway = step.getRailway();
                // A rail step prints as trip(departure stop - arrival stop).
                String trainStr = railway.getTrip() + "("
                        + railway.getDeparturestop().getName()
                        + " - " + railway.getArrivalstop().getName() + ")";
                busRouteText.append(trainStr);
                busRouteText.append(" > ");
            }
        }
        // Every segment adds at least " > ", so under 3 characters means no segment was added and
        // the result is empty.
        if (busRouteText.length() < 3) {
            return "";
        }
        // Removes the trailing " > " left after the last segment.
        return busRouteText.substring(0, busRouteText.length() - 3);
    }

    /**
     * 生成公交路线的概要描述
     */
    public static String buildPathSummary(BusPath busPath) {
        if (busPath == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        // Duration and distances are cast to int first, so fractional seconds and meters are
        // dropped; the float formatDistance then shows kilometers with one decimal from 1000 up.
        sb.append(formatDuration((int) busPath.getDuration()) + " | ");
        sb.append(formatDistance((float) (int) busPath.getDistance()) + " | ");
        sb.append(NavStrings.walkText+ formatDistance((float) (int) busPath.getWalkDistance()));

        return sb.toString();
    }

    /**
     * 判断字符串是否为 null 或全为空格
     */
    public static boolean isBlank(String s) {
        // trim() removes leading and trailing characters up to and including the space character,
        // so a tab-only or space-only string counts as blank.
        return s == null || s.trim().length() == 0;
    }

    public static LatLonPoint toLatLonPoint(double latitude,double longitude) {
        return new LatLonPoint(latitude, longitude);
    }

    public static LatLonPoint currentLocationPoint() {
        // Returns null until a location is available, so callers must check the result.
        AMapLocation location = BackgroundLocationManager.getInstance().getLastLocation();
        if(location == null) {
            return null;
        }
        return toLatLonPoint(location);
    }


    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLonPoint toLatLonPoint(NaviLatLng latLng) {
        return new LatLonPoint(latLng.getLatitude(), latLng.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(AMapLocation latLng) {
        return new LatLonPoint(latLng.getLatitude(), latLng.getLongitude());
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> latLonPoints) {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        // A new list is built; a null input list throws NullPointerException in the loop.
        for (LatLonPoint latLonPoint : latLonPoints) {
            latLngs.add(toLatLng(latLonPoint));
        }
        return latLngs;
    }

    public static String formatTime(long timeStamp) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; it
        // uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(timeStamp));
    }

    public static String removeParentheses(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\(.*?\\)", "");
    }

    //重新计算新的点的方向
    public static float calcBearing(NaviLatLng naviLatLng, NaviLatLng naviLatLng2) {
        try {
            IPoint iPoint = new IPoint();
            IPoint iPoint2 = new IPoint();
            MapProjection.lonlat2Geo(naviLatLng.getLongitude(), naviLatLng.getLatitude(), iPoint);
            MapProjection.lonlat2Geo(naviLatLng2.getLongitude(), naviLatLng2.getLatitude(), iPoint2);
            // The angle comes from atan2 of the projected y and x differences, converted to
            // degrees and shifted by 90. With dy = 0 and dx > 0, atan2 gives 0, so the result is
            // 90.
            return (float) ((Math.atan2((double) iPoint2.y - (double) iPoint.y, (double) iPoint2.x - (double) iPoint.x) / 3.141592653589793d) * 180.0d) + 90.0f;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during projection yields a bearing of 0.
            return 0.0f;
        }
    }


}
