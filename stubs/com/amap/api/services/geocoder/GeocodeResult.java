package com.amap.api.services.geocoder;

import java.util.List;

/** Stand-in for AMap's geocode result (AMap search only forwards to AMap's servers, which can't be had here): the places found. */
public class GeocodeResult {
    private final List<GeocodeAddress> geocodeAddressList;

    public GeocodeResult(List<GeocodeAddress> geocodeAddressList) {
        this.geocodeAddressList = geocodeAddressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
