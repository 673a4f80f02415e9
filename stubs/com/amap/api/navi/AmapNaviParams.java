package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/** Stand-in for AMap's navigation-page parameters (AMap navi is native-only and can't run on a JVM here): the stand-in has no navigation page, so the settings are not kept. */
public class AmapNaviParams {

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType, AmapPageType pageType) {
    }

    public void setUseInnerVoice(boolean use) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setShowCrossImage(boolean show) {
    }

    public void setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean destroy) {
    }

    public void setSecondActionVisible(boolean visible) {
    }
}
