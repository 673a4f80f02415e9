package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap's location fix (AMap location is native-only and its servers can't be had here): an Android Location fix. */
public class AMapLocation extends Location {

    public AMapLocation(Location fix) {
        super(fix);
    }

    /** The administrative-area code comes from AMap's servers, which can't be had: none is known. */
    public String getAdCode() {
        return "";
    }
}
