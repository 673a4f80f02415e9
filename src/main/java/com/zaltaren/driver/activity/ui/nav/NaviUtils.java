/*
 * Static helpers for the AMap navigation view: they toggle its top and bottom layout, copy the
 * device's GPS fix into an order, and build driving navigation parameters.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;

import java.util.ArrayList;

public class NaviUtils {

    public static final void hideNaviLayout(AMapNaviView naviView) {
        // The current options are read, changed and written back with setViewOptions, so the
        // view's other settings are kept.
        AMapNaviViewOptions options = naviView.getViewOptions();
        options.setLayoutVisible(false);//不显示底部和顶部布局
        naviView.setViewOptions(options);
        naviView.displayOverview();//显示路线全览
    }

    public static final void showNaviLayout(AMapNaviView naviView) {
        AMapNaviViewOptions options = naviView.getViewOptions();
        options.setLayoutVisible(true);//显示底部和顶部布局
        naviView.setViewOptions(options);
        naviView.recoverLockMode();//恢复锁车状态
    }

    public static final void fillDriverLocation(KcNowOrder order) {
        // Overwrites the order's driver address, longitude and latitude with the location GpsUtils
        // reports at this moment.
        LocationInfo locationInfo = GpsUtils.getLocation();
        order.setDriverJdAddress(locationInfo.getAddress());
        order.setDriverJdLongitude(locationInfo.getLongitude());
        order.setDriverJdLatitude(locationInfo.getLatitude());
    }

    public static final AmapNaviParams buildNaviParams(Poi start, Poi end) {
        // The empty ArrayList gives the route no waypoints, only start and end.
        AmapNaviParams params = new AmapNaviParams(start, new ArrayList<Poi>(), end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        params.setUseInnerVoice(true);//true为开启,false为关闭
        params.setUseInnerVoice(true);//开启导航语音播报
        params.setTrafficEnabled(true);//显示路况信息
        params.setShowCrossImage(true);//导航过程中显示交叉路口路线行驶引导
        params.setNeedDestroyDriveManagerInstanceWhenNaviExit(true);//退出导航销毁实例
        params.setSecondActionVisible(true);//显示操作按钮、锁车按钮、路况信息按钮
        return params;
    }
}
