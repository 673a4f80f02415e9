package com.amap.api.navi;

/** Stand-in for AMap's navigation-view listener (AMap navi is native-only and can't run on a JVM here): the callbacks the app overrides; the stand-in view has no buttons, so none is called. */
public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int type);

    void onNaviViewShowMode(int mode);
}
