package com.amap.api.services.geocoder;

/** Stand-in for AMap's reverse-geocoded address (AMap search only forwards to AMap's servers, which can't be had here). */
public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
