package com.amap.api.services.geocoder;

/** Stand-in for AMap's reverse-geocode result (AMap search only forwards to AMap's servers, which can't be had here). */
public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
