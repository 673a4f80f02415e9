package com.amap.api.services.geocoder;

/** Stand-in for AMap's geocode query (AMap search only forwards to AMap's servers, which can't be had here): a place name; no place data is here, so the city limits nothing. */
public class GeocodeQuery {
    final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
