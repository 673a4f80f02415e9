package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for AMap's navigation engine (AMap navi is native-only and its route service can't be had here). A drive
 * route is the straight line through the start, way and end points. Navigation type 1 follows the GPS fixes of
 * Android's LocationManager, type 2 emulates a drive along the route, one step a second; both report the position,
 * the NaviInfo left along the route, and arrival. Callbacks come on the main thread. Nothing is spoken or drawn.
 */
public class AMapNavi {
    /** Error codes of a failed calculation: start, end or way point missing or out of range. */
    private static final int START_ERROR = 3, END_ERROR = 6, WAY_POINT_ERROR = 21;
    /** Closer than this to the end of the route, the destination is reached. */
    private static final int ARRIVAL_METRES = 30;
    private static AMapNavi instance;
    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private final LocationListener gpsListener = this::follow;
    private final Runnable emulatorStep = this::emulate;
    private AMapNaviPath path;
    private int lastRouteId;
    private int naviType;
    private int emulatorSpeed = 60;
    private float emulatedMetres;

    private AMapNavi(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One engine per application. */
    public static AMapNavi getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AMapNavi(context.getApplicationContext());
        }
        return instance;
    }

    /** The engine is ready at once, so each new listener hears that init succeeded. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        mainHandler.post(listener::onInitNaviSuccess);
    }

    /** The stand-in makes no guidance text, so there is nothing to speak. */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public void startSpeak() {
    }

    public void stopSpeak() {
    }

    /** A straight-line route doesn't depend on the car or on the strategy. */
    public void setCarInfo(AMapCarInfo carInfo) {
    }

    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return 0;
    }

    /** One route through the first start point, the way points and the first end point; it stops the navigation and is selected. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        stopNavi();
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from == null || from.isEmpty() ? null : from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to == null || to.isEmpty() ? null : to.get(0));
        int error = 0;
        for (int i = points.size() - 1; i >= 0; i--) {
            if (!isValid(points.get(i))) {
                error = i == 0 ? START_ERROR : i == points.size() - 1 ? END_ERROR : WAY_POINT_ERROR;
            }
        }
        paths.clear();
        path = null;
        if (error != 0) {
            AMapCalcRouteResult result = new AMapCalcRouteResult(error, "point missing or out of range");
            mainHandler.post(() -> report(listener -> listener.onCalculateRouteFailure(result)));
            return false;
        }
        int routeId = ++lastRouteId;
        path = new AMapNaviPath(points);
        paths.put(routeId, path);
        mainHandler.post(() -> report(listener -> listener.onCalculateRouteSuccess(new int[]{routeId})));
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public boolean selectRouteId(int routeId) {
        if (!paths.containsKey(routeId)) {
            return false;
        }
        path = paths.get(routeId);
        return true;
    }

    /** Speed of the emulated drive in km/h. */
    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    /** Type 1 follows GPS, type 2 emulates; false without a route. */
    public boolean startNavi(int type) {
        stopNavi();
        if (path == null) {
            return false;
        }
        naviType = type;
        report(listener -> listener.onStartNavi(type));
        if (type == 2) {
            emulatedMetres = 0;
            mainHandler.postDelayed(emulatorStep, 1000);
            return true;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, Looper.getMainLooper());
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mainHandler.post(() -> follow(last));
            }
        } catch (SecurityException noLocationPermission) {
            // As on a device without the permission: no fix arrives.
        }
        return true;
    }

    public void stopNavi() {
        naviType = 0;
        mainHandler.removeCallbacks(emulatorStep);
        locationManager.removeUpdates(gpsListener);
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        instance = null;
    }

    private void follow(Location fix) {
        if (naviType == 1) {
            locate(new NaviLatLng(fix.getLatitude(), fix.getLongitude()), fix.getBearing(), Math.round(fix.getSpeed() * 3.6f));
        }
    }

    /** Moves emulatorSpeed km/h for one second along the route. */
    private void emulate() {
        mainHandler.postDelayed(emulatorStep, 1000);
        emulatedMetres += emulatorSpeed / 3.6f;
        float left = emulatedMetres;
        List<AMapNaviStep> steps = path.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            AMapNaviStep step = steps.get(i);
            if (left <= step.getLength() || i == steps.size() - 1) {
                NaviLatLng from = step.getCoords().get(0), to = step.getCoords().get(1);
                double part = step.getLength() == 0 ? 1 : Math.min(1, left / step.getLength());
                locate(new NaviLatLng(from.getLatitude() + part * (to.getLatitude() - from.getLatitude()),
                        from.getLongitude() + part * (to.getLongitude() - from.getLongitude())), bearing(from, to), emulatorSpeed);
                break;
            }
            left -= step.getLength();
        }
    }

    /** Reports a position, what is left of the route from there (via the nearest leg), and arrival at its end. */
    private void locate(NaviLatLng position, float bearing, int speed) {
        AMapNaviPath route = path;
        boolean emulated = naviType == 2;
        List<AMapNaviStep> steps = route.getSteps();
        int nearest = 0;
        double nearestOffset = Double.MAX_VALUE;
        for (int i = 0; i < steps.size(); i++) {
            double offset = offset(position, steps.get(i).getCoords());
            if (offset < nearestOffset) {
                nearest = i;
                nearestOffset = offset;
            }
        }
        float remaining = distance(position, steps.get(nearest).getCoords().get(1));
        for (int i = nearest + 1; i < steps.size(); i++) {
            remaining += steps.get(i).getLength();
        }
        int retainDistance = Math.round(remaining);
        int retainTime = route.getAllLength() == 0 ? 0 : (int) ((long) route.getAllTime() * retainDistance / route.getAllLength());
        NaviInfo naviInfo = new NaviInfo(retainDistance, retainTime, speed);
        boolean arrived = retainDistance <= ARRIVAL_METRES;
        if (arrived) {
            stopNavi();
        }
        report(listener -> listener.onLocationChange(new AMapNaviLocation(position, bearing)));
        report(listener -> listener.onNaviInfoUpdate(naviInfo));
        if (arrived) {
            report(AMapNaviListener::onArriveDestination);
            if (emulated) {
                report(AMapNaviListener::onEndEmulatorNavi);
            }
        }
    }

    private void report(Consumer<AMapNaviListener> callback) {
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            callback.accept(listener);
        }
    }

    private static boolean isValid(NaviLatLng point) {
        return point != null && Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180
                && (point.getLatitude() != 0 || point.getLongitude() != 0);
    }

    private static float distance(NaviLatLng from, NaviLatLng to) {
        return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()), new LatLng(to.getLatitude(), to.getLongitude()));
    }

    /** Distance (in degrees of latitude, for comparing only) from the point to the leg. */
    private static double offset(NaviLatLng point, List<NaviLatLng> leg) {
        NaviLatLng from = leg.get(0), to = leg.get(1);
        double scale = Math.cos(Math.toRadians(from.getLatitude()));
        double legX = (to.getLongitude() - from.getLongitude()) * scale, legY = to.getLatitude() - from.getLatitude();
        double x = (point.getLongitude() - from.getLongitude()) * scale, y = point.getLatitude() - from.getLatitude();
        double squared = legX * legX + legY * legY;
        double along = squared == 0 ? 0 : Math.max(0, Math.min(1, (x * legX + y * legY) / squared));
        return Math.hypot(x - along * legX, y - along * legY);
    }

    /** Initial great-circle heading from one point to the other, in degrees clockwise from north. */
    private static float bearing(NaviLatLng from, NaviLatLng to) {
        double lat1 = Math.toRadians(from.getLatitude()), lat2 = Math.toRadians(to.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double degrees = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        return (float) ((degrees + 360) % 360);
    }
}
