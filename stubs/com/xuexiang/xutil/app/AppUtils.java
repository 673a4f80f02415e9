/* Stand-in for XUtil's AppUtils (XUtil is not served here): the app's package name, version name and debuggable flag. */
package com.xuexiang.xutil.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.xuexiang.xutil.XUtil;

public class AppUtils {

    public static String getPackageName() {
        return XUtil.getContext().getPackageName();
    }

    public static String getAppVersionName() {
        try {
            return XUtil.getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Read from the manifest's android:debuggable, as the build sets it. */
    public static boolean isAppDebug() {
        return (XUtil.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
