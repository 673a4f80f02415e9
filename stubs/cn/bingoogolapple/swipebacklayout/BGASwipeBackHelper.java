/* Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (the library is not served here): the app-wide set-up and
   the per-activity helper. The edge-swipe gesture is not rebuilt: the settings are accepted, nothing ever slides, and
   going back finishes the activity as the library does once a swipe completes; so there are no views whose touches
   need special handling. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {

    public static void init(Application application, List<Class<? extends View>> problemViewClasses) {
    }

    /** The activity's side of the helper. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;

    /** The delegate is never called back, as nothing slides. */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    /** Swipe back on or off. */
    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        return this;
    }

    /** WeChat-style sliding. */
    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        return this;
    }

    /** Whether the whole screen may be swiped. */
    public BGASwipeBackHelper e(boolean fullScreen) {
        return this;
    }

    /** The shadow drawn beside the sliding page. */
    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    /** Whether only a swipe within the title bar's height starts. */
    public BGASwipeBackHelper b(boolean byTitleBar) {
        return this;
    }

    /** WeChat's spring effect at the bottom edge. */
    public BGASwipeBackHelper d(boolean spring) {
        return this;
    }

    /** The share of the width past which a released swipe goes back. */
    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    /** Edge-only (true) or whole-screen swiping. */
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean edgeOnly) {
        return this;
    }

    /** Whether a swipe is under way: never, as no swipe is tracked. */
    public boolean isSliding() {
        return false;
    }

    /** After a completed swipe: finishes the activity without a closing animation. */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** Back: finishes the activity. */
    public void backward() {
        activity.finish();
    }
}
