package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Stand-in for AMap's location client (AMap location is native-only and its servers can't be had here): hands on each GPS fix of Android's LocationManager on the main thread. */
public class AMapLocationClient {
    private final LocationManager locationManager;
    private final LocationListener forwarder = this::forward;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Without the location permission no fix arrives, as on a device. */
    public void startLocation() {
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, forwarder, Looper.getMainLooper());
        } catch (SecurityException noLocationPermission) {
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(forwarder);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return last == null ? null : new AMapLocation(last);
        } catch (SecurityException noLocationPermission) {
            return null;
        }
    }

    private void forward(Location fix) {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(fix));
        }
    }
}
