/* Stand-in for XUtil's NetworkUtils (XUtil is not served here): whether the GPS location provider is on. */
package com.xuexiang.xutil.net;

import android.content.Context;
import android.location.LocationManager;

import com.xuexiang.xutil.XUtil;

public class NetworkUtils {

    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) XUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
