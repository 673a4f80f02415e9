package com.zaltaren.driver.utils.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.DriverWorkUtils;

/**
 * 持续定位：定位来自系统 LocationManager（GPS 与网络）。每次定位都记下最近位置，乘客在车上时记入订单轨迹，
 * 上班时上报给服务器。退到后台后定位照常继续，直到 destroy。
 */
public class BackgroundLocationManager implements LocationListener {

    // 定位间隔
    private static final long INTERVAL_MS = 2000;

    private static BackgroundLocationManager instance;

    private final LocationManager locationManager;
    private AMapLocation lastLocation;
    private boolean started;

    private BackgroundLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized BackgroundLocationManager getInstance() {
        if (instance == null) {
            instance = new BackgroundLocationManager(MyApp.getContext());
        }
        return instance;
    }

    /**
     * 开始前台定位，tag 标记由哪个页面开启
     */
    public void startLocation(String tag) {
        GpsUtils.trackTag = tag;
        if (started) {
            return;
        }
        for (String provider : locationManager.getProviders(true)) {
            // The passive provider only repeats the fixes of the others.
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0, this, Looper.getMainLooper());
                started = true;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 页面退到后台时保持定位
     */
    public void startBackgroundLocation() {
        startLocation(GpsUtils.trackTag);
    }

    /**
     * 回到前台：定位本就在前台继续，无需改动
     */
    public void stopBackgroundLocation() {
    }

    /**
     * 最近一次定位；还没收到定位时取系统最后已知位置，都没有则为 null
     */
    public AMapLocation getLastLocation() {
        if (lastLocation == null) {
            for (String provider : locationManager.getProviders(true)) {
                try {
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null) {
                        return new AMapLocation(known);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return lastLocation;
    }

    /**
     * 停止定位（退出登录时），下次 getInstance 重新创建
     */
    public void destroy() {
        locationManager.removeUpdates(this);
        synchronized (BackgroundLocationManager.class) {
            instance = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = new AMapLocation(location);
        DriverCache.recordOrderPath(lastLocation);
        DriverWorkUtils.reportGps(lastLocation);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
