package com.zaltaren.driver.utils.gps;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.DriverWorkUtils;

/**
 * 持续定位：每次定位都记下最近位置并上报，乘客在车上时记入订单轨迹。
 * 退到后台后定位照常继续，直到 destroy。
 */
public class BackgroundLocationManager implements AMapLocationListener {

    private static BackgroundLocationManager instance;

    private final AMapLocationClient locationClient;
    private AMapLocation lastLocation;
    private boolean started;

    private BackgroundLocationManager() {
        locationClient = new AMapLocationClient(MyApp.getContext());
        locationClient.setLocationListener(this);
    }

    public static synchronized BackgroundLocationManager getInstance() {
        if (instance == null) {
            instance = new BackgroundLocationManager();
        }
        return instance;
    }

    /**
     * 开始定位，tag 标记由哪个页面开启
     */
    public void startLocation(String tag) {
        GpsUtils.trackTag = tag;
        if (!started) {
            started = true;
            locationClient.startLocation();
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
        return lastLocation != null ? lastLocation : locationClient.getLastKnownLocation();
    }

    /**
     * 停止定位（退出登录时），下次 getInstance 重新创建
     */
    public void destroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        synchronized (BackgroundLocationManager.class) {
            instance = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        lastLocation = location;
        DriverCache.recordOrderPath(location);
        DriverWorkUtils.reportGps(location);
    }
}
