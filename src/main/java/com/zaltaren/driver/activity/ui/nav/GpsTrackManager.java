/*
 * Keeps one static trip record per order and adds up the distance driven toward the start point
 * and toward the end point. startTrackingOrder creates the shared MapGpsPath, and every method
 * that dereferences gpsPath needs it to have run since the last reset. Distance arrives in two
 * ways. updateGoneDistance adds the change between successive remaining-distance readings, while
 * recordDistance adds straight-line steps between saved location fixes on the end leg. Navigation
 * paths are turned into MapDirection objects and stored as JSON, and route searches report a
 * driving distance through a DataBack callback. All state is static, so every caller shares the
 * same record and track buffer.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.activity.bean.gps.MapDirection;
import com.zaltaren.driver.activity.bean.gps.MapGpsPath;
import com.zaltaren.driver.activity.bean.gps.Paths;
import com.zaltaren.driver.activity.bean.gps.Route;
import com.zaltaren.driver.activity.bean.gps.Steps;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 行程轨迹管理：记录服务距离与轨迹点。
 */
public class GpsTrackManager {

    private static final String TAG = "Gps_Track";
    /**
     * Last speed set through setSpeed; buildDirection writes it into each Route it builds.
     */
    private static float speed;
    private static MapGpsPath gpsPath = null;
    /**
     * Value chosen by callers; only setState changes it, and reset returns it to 0.
     */
    private static int state;
    /** 轨迹点缓存。 */
    private static final List<LatLng> trackPoints = new ArrayList<>();

    /** 循环计数，到 4 归零。 */
    private static int cycleCount = 0;
    /** 上次记录的距离（米），为 0 表示尚未记录。 */
    private static int lastDistance = 0;

    /**
     * The current record is kept when it already belongs to commit, so repeated calls for the same
     * order keep the distance gathered so far. A different order id, or no record at all, wipes
     * all state through reset before a fresh MapGpsPath is created.
     */
    public static void startTrackingOrder(String commit) {
        if (gpsPath == null) {
            reset();
            gpsPath = new MapGpsPath(commit);
        } else {
            if (!commit.equals(gpsPath.getOrderId())) {
                reset();
                gpsPath = new MapGpsPath(commit);
            }
        }
    }

    /**
     * Clears every static field and, through clearTrack(true), both the in-memory track points and
     * the cached working path. gpsPath becomes null, so methods that dereference it must wait for
     * the next startTrackingOrder.
     */
    public static void reset() {
        state = 0;
        gpsPath = null;
        cycleCount = 0;
        lastDistance = 0;
        clearTrack(true);
    }

    /**
     * Serializes the navigation path as JSON and stores it as the end-leg route; gpsPath must be
     * non-null.
     */
    public static void updateToEndPath(AMapNaviPath naviPath) {
        gpsPath.setToEndPaths(GsonUtils.toJson(buildDirection(naviPath)));
    }
    /**
     * Only naviType 2 adds distance: the straight-line distance since the order's last saved fix.
     * Each early exit and the normal path return true. For example, fixes 120 m apart add 120 to
     * the order's GPS distance, and the new fix becomes the next baseline.
     */
    public static boolean recordDistance(int naviType, String orderId, DataBack callback) {
        if (naviType != 2) {
            return true;
        }
        LatLng latLng = DriverCache.getCurrentLatLng();
        if (latLng == null) {
            return true;
        }
        // A fix without a real latitude is skipped, so it is never taken as the baseline.
        if (latLng.latitude <= 0.0) {
            return true;
        }
        // The first usable fix for an order is only stored as the baseline and adds no distance.
        if (DriverCache.getGpsLocation(orderId) == null) {
            DriverCache.saveGpsLocation(orderId, latLng);
            return true;
        }
        // The cast truncates fractional metres, so each step drops up to one metre.
        int movedDistance = (int) AMapUtils.calculateLineDistance(DriverCache.getGpsLocation(orderId).getLatLng(), latLng);
        DriverCache.saveGpsLocation(orderId, latLng);
        gpsPath.saveGpsDistance(movedDistance, orderId);
        return true;
    }

    /**
     * Works like updateToEndPath but stores the route for the start leg.
     */
    public static void updateToStartPath(AMapNaviPath naviPath) {
        gpsPath.setToStartPaths(GsonUtils.toJson(buildDirection(naviPath)));
    }

    public static float getSpeed() {
        return speed;
    }

    public static void setSpeed(float speed) {
        GpsTrackManager.speed = speed;
    }

    public static void setState(int state) {
        GpsTrackManager.state = state;
    }

    public static int getState() {
        return state;
    }

    public static MapGpsPath getGpsPath() {
        return gpsPath;
    }

    /**
     * The next updateGoneDistance call then takes its reading as a new baseline instead of
     * computing a difference.
     */
    public static void resetLastDistance() {
        lastDistance = 0;
    }

    /**
     * 从缓存取回轨迹点加入 [trackPoints]，并清空缓存。
     */
    public static void loadTrackPoints() {
        // Points are appended rather than replaced. Clearing the cache afterwards stops a second
        // call from adding the same points again.
        List<LatLng> list = DriverCache.getWorkingPath();
        if (list != null) {
            trackPoints.addAll(list);
        }
        DriverCache.saveWorkingPath(null);
    }

    /**
     * 按与上次距离的差值累加已行驶距离到 [MapGpsPath]。
     *
     * @return 差值超过 1000 米或 isArrived 为 true 时返回 true（此时只计 100 米）
     */
    public static boolean updateGoneDistance(int naviType, int remainDistance, boolean isArrived) {
        // The first reading after reset or resetLastDistance only sets the baseline and adds
        // nothing.
        if (lastDistance == 0) {
            lastDistance = remainDistance;
            return false;
        }
        // When the recorded total falls below the current remaining distance, the total is rebuilt
        // as the end-leg distance already gone plus that remaining distance.
        if (gpsPath.getToAllEndGoneDistance() < remainDistance) {
            gpsPath.setToAllEndGoneDistance(gpsPath.getToEndBGoneDistance() + remainDistance);
        }
        // The sign is dropped, so a growing remaining distance still counts as movement. Going
        // from 5000 to 4800 adds 200. Going from 5000 to 6300 gives 1300, which is over 1000, so
        // 100 is added and true is returned.
        int gone = lastDistance - remainDistance;
        if (gone < 0) {
            gone = Math.abs(gone);
        }
        boolean isStale = false;
        if (gone > 1000 || isArrived) {
            isStale = true;
            gone = 100;
        }
        lastDistance = remainDistance;
        // naviType 2 credits the end leg; any other value credits the start leg.
        if (naviType == 2) {
            gpsPath.addToEndBGoneDistance(gone);
        } else {
            gpsPath.addToStartGoneDistance(gone);
        }
        return isStale;
    }

    /**
     * End-leg distance is looked up per order; start-leg distance is the single value on the
     * current record.
     */
    public static int getGoneDistance(int naviType, String orderId) {
        if (naviType == 2) {
            return gpsPath.getLastToEndGoneDistance(orderId);
        }
        return gpsPath.getToStartGoneDistance();
    }

    /**
     * 记录当前位置的移动距离后，回调送达段已行驶距离。
     */
    public static void queryLastToEndDistance(DataBack callback, String orderId) {
        // recordDistance first folds the current fix into the order's distance, then the callback
        // receives the updated end-leg total as a string.
        if (!recordDistance(2, orderId, callback)) {
            return;
        }
        int distance = gpsPath.getLastToEndGoneDistance(orderId);
        if (callback != null) {
            callback.onSuccess(String.valueOf(distance));
        }
    }

    /**
     * orderState 为 2 时推进循环计数。
     */
    public static void advanceCycle(int orderState, DataBack callback) {
        if (orderState != 2) {
            return;
        }
        // The counter runs 0, 1, 2, 3 and returns to 0 on the fourth call.
        cycleCount++;
        if (cycleCount >= 4) {
            cycleCount = 0;
        }
    }

    /**
     * With permanent false nothing is cleared; true empties both the in-memory points and the
     * cached working path.
     */
    public static void clearTrack(boolean permanent) {
        if (permanent) {
            trackPoints.clear();
            DriverCache.saveWorkingPath(null);
        }
    }

    /**
     * Builds a list holding one Paths entry with the navigation path's total length and time, and
     * one Steps entry per navigation step. Every value is stored as a string, and each step's
     * coordinates become a polyline string.
     */
    private static List<Paths> buildPaths(AMapNaviPath naviPath) {
        List<Paths> pathList = new ArrayList<>();
        Paths path = new Paths();
        pathList.add(path);
        path.setDistance(String.valueOf(naviPath.getAllLength()));
        path.setDuration(String.valueOf(naviPath.getAllTime()));

        List<Steps> stepsList = new ArrayList<>();
        for (AMapNaviStep step : naviPath.getSteps()) {
            Steps steps = new Steps();
            steps.setDistance(String.valueOf(step.getLength()));
            steps.setDuration(String.valueOf(step.getTime()));
            steps.setPolyline(formatPolyline(step.getCoords()));
            stepsList.add(steps);
        }
        path.setSteps(stepsList);
        return pathList;
    }

    /**
     * Wraps the path in MapDirection and Route, with origin and destination in longitude,latitude
     * order and the current speed passed to Route.
     */
    private static MapDirection buildDirection(AMapNaviPath naviPath) {
        MapDirection direction = new MapDirection();
        Route route = new Route(String.valueOf(getSpeed()));
        direction.setRoute(route);
        route.setOrigin(formatPoint(naviPath.getStartPoint()));
        route.setDestination(formatPoint(naviPath.getEndPoint()));
        route.setPaths(buildPaths(naviPath));
        return direction;
    }

    private static String formatPoint(NaviLatLng point) {
        return point.getLongitude() + "," + point.getLatitude();
    }

    /**
     * Joins points as longitude,latitude pairs separated by semicolons and trims the trailing
     * semicolon. For example, points (116.1, 39.9) and (116.2, 39.8) give 116.1,39.9;116.2,39.8,
     * and an empty list gives an empty string.
     */
    private static String formatPolyline(List<NaviLatLng> pointList) {
        StringBuilder builder = new StringBuilder();
        for (NaviLatLng point : pointList) {
            builder.append(point.getLongitude());
            builder.append(",");
            builder.append(point.getLatitude());
            builder.append(";");
        }
        if (builder.length() > 1) {
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Requests a driving route asynchronously. The listener stores, for order id, the smaller of
     * the first returned path's distance and an estimate derived from distance. On an error code,
     * or when no paths come back, the estimate is stored instead.
     */
    private static void estimateRouteDistance(String id, LatLonPoint start, LatLonPoint end, long distance, DataBack callback) {
        RouteSearch search = new RouteSearch(MyApp.getContext());
        search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
                // The cast applies to distance before the integer division, so 25000 gives 25000 /
                // 1000 * 10 = 250, and anything under 1000 gives 0.
                int estimated = (int) distance / 1000 * 10;
                // Any code other than 1000 and 0 is handled as a failed search.
                if (code != 1000 && code != 0) {
                    gpsPath.saveGpsDistance(estimated, id);
                    if (callback != null) {
                        callback.onFail("规划执行失败，errorCode ：" + code);
                    }
                    return;
                }
                if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                    DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath.getDistance() > estimated) {
                        gpsPath.saveGpsDistance(estimated, id);
                    } else {
                        gpsPath.saveGpsDistance((int) drivePath.getDistance(), id);
                    }
                    if (callback != null) {
                        callback.onSuccess("规划执行完成");
                    }
                } else {
                    gpsPath.saveGpsDistance(estimated, id);
                }
            }

            @Override
            public void onBusRouteSearched(BusRouteResult result, int code) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int code) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int code) {

            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                start,
                end
        );
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, null);
        search.calculateDriveRouteAsyn(query);
    }

    /**
     * Requests a driving route asynchronously. In the listener, the shortest returned path's
     * distance is reported through callback as a truncated integer string. Nothing is stored on
     * gpsPath.
     */
    public static void queryRouteDistance(String id, LatLonPoint start, LatLonPoint end, DataBack callback) {
        RouteSearch search = new RouteSearch(MyApp.getContext());
        search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
                if (code != 1000 && code != 0) {
                    if (callback != null) {
                        callback.onFail("规划执行失败，errorCode ：" + code);
                    }
                    return;
                }
                if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                    DrivePath drivePath = null;
                    Iterator<DrivePath> pathIterator = result.getPaths().iterator();
                    while (pathIterator.hasNext()) {
                        DrivePath compare = pathIterator.next();
                        // Keeps the path with the smallest distance; on a tie the earlier path
                        // stays.
                        if (drivePath == null || drivePath.getDistance() > compare.getDistance()) {
                            drivePath = compare;
                        }
                    }
                    if (callback != null) {
                        if (drivePath != null) {
                            callback.onSuccess(String.valueOf((int) drivePath.getDistance()));
                        } else {
                            callback.onSuccess("0");
                        }
                    }
                } else if (callback != null) {
                    // With a success code but no paths, the callback hears of the failure.
                    callback.onFail("规划执行失败，没有路线");
                }
            }

            @Override
            public void onBusRouteSearched(BusRouteResult result, int code) {

            }

            // Walk and ride results are reported to callback as failures carrying their code.
            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int code) {

                callback.onFail("规划执行失败，errorCode ：" + code);
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int code) {

                callback.onFail("规划执行失败，errorCode ：" + code);
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                start,
                end
        );
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, null);
        search.calculateDriveRouteAsyn(query);
    }
}
