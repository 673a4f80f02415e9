/* Stand-in for BGASwipeBackLayout's per-activity helper, under the obfuscated names the code calls (the library is
   not served here). The edge-swipe gesture is not rebuilt: the settings are accepted, nothing ever slides, and going
   back finishes the activity as the library does once a swipe completes. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class b_2 {

    /** The activity's side of the helper. */
    public interface b_3 {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;

    /** The delegate is never called back, as nothing slides. */
    public b_2(Activity activity, b_3 delegate) {
        this.activity = activity;
    }

    /** Swipe back on or off. */
    public b_2 f(boolean enable) {
        return this;
    }

    /** WeChat-style sliding. */
    public b_2 c(boolean weChatStyle) {
        return this;
    }

    /** Whether the whole screen may be swiped. */
    public b_2 e(boolean fullScreen) {
        return this;
    }

    /** The shadow drawn beside the sliding page. */
    public b_2 a(int shadowResId) {
        return this;
    }

    /** Whether only a swipe within the title bar's height starts. */
    public b_2 b(boolean byTitleBar) {
        return this;
    }

    /** WeChat's spring effect at the bottom edge. */
    public b_2 d(boolean spring) {
        return this;
    }

    /** The share of the width past which a released swipe goes back. */
    public b_2 a(float threshold) {
        return this;
    }

    /** Edge-only (true) or whole-screen swiping. */
    public b_2 a(boolean edgeOnly) {
        return this;
    }

    /** Whether a swipe is under way: never, as no swipe is tracked. */
    public boolean e() {
        return false;
    }

    /** After a completed swipe: finishes the activity without a closing animation. */
    public void f() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** Back: finishes the activity. */
    public void a() {
        activity.finish();
    }
}
