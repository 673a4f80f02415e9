package com.amap.api.navi;

import android.view.View;

/** Stand-in for AMap's navigation-page callback (AMap navi is native-only and can't run on a JVM here): the callbacks the app overrides; the stand-in has no navigation page, so none is called. */
public interface INaviInfoCallback {
    View getCustomNaviView();

    View getCustomNaviBottomView();

    View getCustomMiddleView();

    void onArriveDestination(boolean isEmulator);

    void onStrategyChanged(int strategy);

    void onStopSpeaking();

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onScaleAutoChanged(boolean auto);

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int mode);

    void onNaviDirectionChanged(int direction);
}
