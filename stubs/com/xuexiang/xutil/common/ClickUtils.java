/* Stand-in for XUtil's ClickUtils (XUtil is not served here): "press back twice to exit". */
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public class ClickUtils {
    private static long sLastClickTime;

    public interface OnClick2ExitListener {
        /** The first press: the caller hints that a second one exits. */
        void onRetry();

        /** A second press within the interval. */
        void onExit();
    }

    public static void exitBy2Click(int intervalMillis, OnClick2ExitListener listener) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < intervalMillis) {
            sLastClickTime = 0;
            listener.onExit();
        } else {
            sLastClickTime = now;
            listener.onRetry();
        }
    }
}
