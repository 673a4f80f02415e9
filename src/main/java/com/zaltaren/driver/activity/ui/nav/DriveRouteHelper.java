/*
 * Plans driving routes with the AMap RouteSearch service and writes the first result path into
 * GpsTrackManager's GPS path. requestRoute is throttled, so only one call in getSearchThreshold()
 * searches. The search runs asynchronously, and its listener fills either the to-start or the
 * to-end fields. Those fields are the path serialized as MapDirection JSON, plus the duration and
 * the distance. The static polylinePoints list is shared by all calls. setPolylinePoints fills it,
 * and so does the previous successful search. It is sent as the pass-by points of the next query.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.activity.bean.gps.MapDirection;
import com.zaltaren.driver.activity.bean.gps.Paths;
import com.zaltaren.driver.activity.bean.gps.Route;
import com.zaltaren.driver.activity.bean.gps.Steps;
import com.zaltaren.driver.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 高德地图驾车路线规划，并把规划结果保存到 GpsTrackManager
 */
public class DriveRouteHelper {

	/**
	 * Pass-by points for the next drive query, held in static state and shared by every caller of
	 * this class.
	 */
	private static List<LatLonPoint> polylinePoints = new ArrayList<>();

	/**
	 * Calls made since the last search that was actually issued; reset to 0 whenever a search goes
	 * out.
	 */
	private static int searchCount = 0;


	/**
	 * Replaces any earlier waypoints with the navigation polyline, converted point by point to
	 * LatLonPoint.
	 */
	public static void setPolylinePoints(List<NaviLatLng> polyline) {
		polylinePoints.clear();
		for (NaviLatLng naviLatLng : polyline) {
			polylinePoints.add(new LatLonPoint(naviLatLng.getLatitude(),naviLatLng.getLongitude()));
		}
	}


	/*
	开发者调用路线规划接口，并发起多点路线规划请求。
	请求路线时，需初始化 RouteSearch 类，并调用 RouteSearch类的 setRouteSearchListener () 方法设置路线规划结果的回调监听，然后构造一个 RouteSearch.FromAndTo 类，并在其中设置起点及终点，并将其设置到 RouteSearch.DriveRouteQuery 类中，并设置规划路线的方式。
	 */
	public static void requestRoute(int routeType, float currentSpeed, LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
		// Throttle with a threshold of 5: calls 1 to 4 only count and return. The fifth call
		// resets the counter and searches, so there is one search per five calls.
		searchCount++;
		if (searchCount < getSearchThreshold()) {
			return;
		}
		searchCount = 0;

		// routeType: 1 保存到起点的路线，2 保存到终点的路线

		RouteSearch search = new RouteSearch(MyApp.getContext());
		search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
			@Override
			public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
				// Both CODE_AMAP_SUCCESS and 0 count as success; any other code is dropped without a callback.
				if(rCode == AMapException.CODE_AMAP_SUCCESS || rCode == 0){
					if(result != null && result.getPaths()!=null
							&& result.getPaths().size()>0) {
						// Only the first path in the result is used; any other paths are ignored.
						DrivePath drivePath = result.getPaths().get(0);
						collectPolylinePoints(drivePath);

						for(DriveStep step : drivePath.getSteps()){
						}


						// Waypoints are collected before this branch, so a routeType other than 1
						// or 2 still replaces polylinePoints but stores no route.
						if(routeType == 1){
							applyToStartRoute(currentSpeed, mStartPoint, mEndPoint, drivePath);

							// The duration is truncated to int, while the distance is kept as its
							// string form.
							GpsTrackManager.getGpsPath().setToStartDuration((int)drivePath.getDuration());
							GpsTrackManager.getGpsPath().setToStartDistance(String.valueOf(drivePath.getDistance()));
						} else if(routeType == 2){
							applyToEndRoute(currentSpeed, mStartPoint, mEndPoint, drivePath);

							GpsTrackManager.getGpsPath().setToEndDuration((int)drivePath.getDuration());
							GpsTrackManager.getGpsPath().setToEndDistance(String.valueOf(drivePath.getDistance()));
						}
					}
				}
			}

			@Override
			public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

			}

			@Override
			public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

			}

			@Override
			public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

			}

		});

		RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

		// The arguments are the start and end points, a route strategy value of 5, polylinePoints
		// as pass-by points, and no avoid polygons or avoid road.
		search.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(mFromAndTo,
				5,
				polylinePoints, null, null));

		polylinePoints.clear();
	}

	/**
	 * Builds the serializable route. The Route carries the current speed as a string, origin and
	 * destination as "lng,lat" strings, and a single Paths entry from buildPaths.
	 */
	private static MapDirection buildDirection(float currentSpeed, LatLonPoint start, LatLonPoint end, DrivePath path) {
		MapDirection direction = new MapDirection();
		Route route = new Route(String.valueOf(currentSpeed));
		direction.setRoute(route);
		route.setOrigin(formatPoint(start));
		route.setDestination(formatPoint(end));
		List<Paths> paths = buildPaths(path);
		route.setPaths(paths);
		return direction;
	}

	/**
	 * Serializes the route with Gson and stores it as the path toward the end point.
	 */
	private static void applyToEndRoute(float currentSpeed, LatLonPoint start, LatLonPoint end, DrivePath path) {
		MapDirection direction = buildDirection(currentSpeed, start, end, path);
		GpsTrackManager.getGpsPath().setToEndPaths(GsonUtils.toJson(direction));
	}

	/**
	 * Serializes the route with Gson and stores it as the path toward the start point.
	 */
	private static void applyToStartRoute(float currentSpeed, LatLonPoint start, LatLonPoint end, DrivePath path) {
		MapDirection direction = buildDirection(currentSpeed, start, end, path);
		GpsTrackManager.getGpsPath().setToStartPaths(GsonUtils.toJson(direction));
	}

	/**
	 * Always returns a list with exactly one Paths entry. Each DriveStep becomes a Steps entry
	 * with string distance, string duration and a joined polyline.
	 */
	private static List<Paths> buildPaths(DrivePath path) {
		List<Paths> paths = new ArrayList<>();
		Paths pathsTemp = new Paths();
		paths.add(pathsTemp);
		pathsTemp.setDistance(String.valueOf(path.getDistance()));
		pathsTemp.setDuration(String.valueOf(path.getDuration()));
		List<Steps> steps = new ArrayList<>();
		pathsTemp.setSteps(steps);
		for (DriveStep step : path.getSteps()) {
			Steps stepsTemp = new Steps();
			stepsTemp.setDistance(String.valueOf(step.getDistance()));
			stepsTemp.setDuration(String.valueOf(step.getDuration()));
			stepsTemp.setPolyline(joinPolyline(step.getPolyline()));
			steps.add(stepsTemp);
		}
		return paths;
	}

	/**
	 * Clears the waypoints and, when the path has at least two steps, skips the first two. It then
	 * takes the first point of each remaining step. Five steps give three points, from steps 3, 4
	 * and 5. Two steps leave the list empty. A step with an empty polyline adds nothing.
	 */
	private static void collectPolylinePoints(DrivePath path) {
		polylinePoints.clear();
		if(path.getSteps().size()>=2){
			int index = 0;
			for(DriveStep step:path.getSteps()){
				index++;
				if (index <= 2) {
					continue;
				}
				Iterator<LatLonPoint> polyLinePointsIterator = step.getPolyline().iterator();
				if(polyLinePointsIterator.hasNext()){
					LatLonPoint item = polyLinePointsIterator.next();
					polylinePoints.add(item);
				}
			}


		}

	}

	/**
	 * Each point is written as "lng,lat;" and the trailing ";" is dropped. (116.1,39.9) and
	 * (116.2,40.0) become "116.1,39.9;116.2,40.0". An empty list returns "".
	 */
	private static String joinPolyline(List<LatLonPoint> points) {
		StringBuilder builder = new StringBuilder();
		for (LatLonPoint point : points) {
			builder.append(point.getLongitude()).append(",").append(point.getLatitude()).append(";");
		}
		if (builder.length() > 1) {
			return builder.substring(0, builder.length() - 1);
		} else {
			return builder.toString();
		}
	}

	/**
	 * Longitude comes first, the same order joinPolyline uses.
	 */
	private static String formatPoint(LatLonPoint point) {
		return point.getLongitude() + "," + point.getLatitude();
	}

	public static int getSearchThreshold() {
		return 5; //每调用5次规划1次
	}

}
