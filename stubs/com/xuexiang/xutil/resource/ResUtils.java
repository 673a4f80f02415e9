/* Stand-in for XUtil's ResUtils (XUtil is not served here): the app's resources through its context. */
package com.xuexiang.xutil.resource;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.xuexiang.xutil.XUtil;

public class ResUtils {

    public static Resources getResources() {
        return XUtil.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return XUtil.getContext().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return XUtil.getContext().getDrawable(resId);
    }
}
