package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AMap's geocoder (AMap search only forwards to AMap's servers, which can't be had here; no place data is
 * here): it answers from the given text and point. A name that holds a point written "latitude,longitude" is found
 * there, any other name is not found; a point's address is the point written that way. Answers come on the main thread.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final Pattern POINT = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*[,，]\\s*(-?\\d+(?:\\.\\d+)?)");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        Matcher point = POINT.matcher(query.locationName == null ? "" : query.locationName);
        if (point.find()) {
            double latitude = Double.parseDouble(point.group(1)), longitude = Double.parseDouble(point.group(2));
            if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                found.add(new GeocodeAddress(query.locationName, new LatLonPoint(latitude, longitude)));
            }
        }
        mainHandler.post(() -> listener.onGeocodeSearched(new GeocodeResult(found), AMapException.CODE_AMAP_SUCCESS));
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress(query.point.getLatitude() + "," + query.point.getLongitude());
        mainHandler.post(() -> listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int errorCode);

        void onGeocodeSearched(GeocodeResult result, int errorCode);
    }
}
