package com.amap.api.services.geocoder;

/** Stand-in for AMap's geocode query (AMap search only forwards to AMap's servers, which can't be had here): a place name; the city is not kept, as Android's Geocoder takes none. */
public class GeocodeQuery {
    final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
