/* Stand-in for XUtil's DensityUtils (XUtil is not served here). */
package com.xuexiang.xutil.display;

import android.content.res.Resources;

public class DensityUtils {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
