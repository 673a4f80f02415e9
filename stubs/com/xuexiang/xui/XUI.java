package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

/** Stand-in for XUI's entry class (XUI is not served here): keeps the application context for the widgets and toasts. */
public class XUI {
    private static Application sContext;

    public static void init(Application context) {
        sContext = context;
    }

    /** The stand-in writes no log, so there is nothing to switch. */
    public static void debug(boolean isDebug) {
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) was not called");
        }
        return sContext;
    }
}
