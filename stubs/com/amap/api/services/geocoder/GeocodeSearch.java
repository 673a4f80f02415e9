package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's geocoder (AMap search only forwards to AMap's servers, which can't be had here): asks Android's
 * Geocoder. A name gives the places it knows (none without a geocoder service); a point gives its address, or the
 * point itself written out when no address is known. Answers come on the main thread.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        geocoder = new Geocoder(context);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            for (Address address : geocoder.getFromLocationName(query.locationName, 10)) {
                found.add(new GeocodeAddress(addressLine(address, query.locationName), new LatLonPoint(address.getLatitude(), address.getLongitude())));
            }
        } catch (Exception noGeocoder) {
            code = AMapException.CODE_AMAP_INVALID_PARAMETER;
        }
        GeocodeResult result = new GeocodeResult(found);
        int resultCode = code;
        mainHandler.post(() -> listener.onGeocodeSearched(result, resultCode));
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        String formatAddress = point.getLatitude() + "," + point.getLongitude();
        try {
            List<Address> found = geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                formatAddress = addressLine(found.get(0), formatAddress);
            }
        } catch (Exception noGeocoder) {
            // The point written out stays the address.
        }
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(formatAddress));
        mainHandler.post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** The first address line, else the given fallback. */
    private static String addressLine(Address address, String fallback) {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : fallback;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int errorCode);

        void onGeocodeSearched(GeocodeResult result, int errorCode);
    }
}
