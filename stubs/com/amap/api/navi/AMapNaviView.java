package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for AMap's navigation view (AMap navi is native-only and can't run on a JVM here): a plain FrameLayout that draws no map, keeping only its options. */
public class AMapNaviView extends FrameLayout {
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions viewOptions) {
        this.viewOptions = viewOptions;
    }

    /** The view has no buttons, so its listener is never called. */
    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
    }

    /** Nothing is drawn, so the view modes and lifecycle calls change nothing. */
    public void setNaviMode(int mode) {
    }

    public void displayOverview() {
    }

    public void recoverLockMode() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
