/* Stand-in for XUtil's entry class (XUtil is not served here): keeps the application context for its utilities. */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public class XUtil {
    private static Application sContext;

    public static void init(Application context) {
        sContext = context;
    }

    /** The stand-in's utilities log nothing, so there is no debug output to switch. */
    public static void debug(boolean isDebug) {
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUtil.init(Application) was not called");
        }
        return sContext;
    }
}
