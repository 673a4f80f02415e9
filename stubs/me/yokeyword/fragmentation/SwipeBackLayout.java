package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Fragmentation's SwipeBackLayout (Fragmentation is not served here): the frame a swipe-back
 *  fragment's view is put in. The edge-swipe gesture itself is not rebuilt; its settings are only kept. */
public class SwipeBackLayout extends FrameLayout {
    public enum EdgeLevel {
        MAX, MIN, MED
    }

    boolean enableGesture = true;
    EdgeLevel edgeLevel = EdgeLevel.MIN;
    int edgeWidthPixel;
    float parallaxOffset;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setEdgeLevel(EdgeLevel edgeLevel) {
        this.edgeLevel = edgeLevel;
    }

    public void setEdgeLevel(int widthPixel) {
        edgeWidthPixel = widthPixel;
    }

    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }
}
