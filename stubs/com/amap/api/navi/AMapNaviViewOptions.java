package com.amap.api.navi;

/** Stand-in for AMap's navigation-view options (AMap navi is native-only and can't run on a JVM here): the view draws nothing, so the settings are not kept. */
public class AMapNaviViewOptions {

    public void setScreenAlwaysBright(boolean value) {
    }

    public void setTrafficBarEnabled(boolean value) {
    }

    public void setAutoNaviViewNightMode(boolean value) {
    }

    public void setCameraBubbleShow(boolean value) {
    }

    public void setModeCrossDisplayShow(boolean value) {
    }

    public void setNaviArrowVisible(boolean value) {
    }

    public void setRealCrossDisplayShow(boolean value) {
    }

    public void setRouteListButtonShow(boolean value) {
    }

    public void setTrafficInfoUpdateEnabled(boolean value) {
    }

    public void setTrafficLayerEnabled(boolean value) {
    }

    public void setTrafficLine(boolean value) {
    }

    public void setAfterRouteAutoGray(boolean value) {
    }

    public void setAutoLockCar(boolean value) {
    }

    public void setSettingMenuEnabled(boolean value) {
    }

    public void setCameraInfoUpdateEnabled(boolean value) {
    }

    public void setLayoutVisible(boolean value) {
    }
}
