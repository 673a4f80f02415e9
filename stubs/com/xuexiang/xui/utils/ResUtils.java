package com.xuexiang.xui.utils;

import android.graphics.drawable.Drawable;

import com.xuexiang.xui.XUI;

/** Stand-in for XUI's ResUtils (XUI is not served here): reads resources through the context given to XUI.init. */
public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUI.getContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return XUI.getContext().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return XUI.getContext().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return XUI.getContext().getDrawable(resId);
    }
}
