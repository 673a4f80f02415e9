package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's reverse-geocode query (AMap search only forwards to AMap's servers, which can't be had here): a point; its address is the point itself, whatever the radius or coordinate kind. */
public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
