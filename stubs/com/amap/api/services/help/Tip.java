package com.amap.api.services.help;

/** Stand-in for AMap's input tip (AMap search only forwards to AMap's servers, which can't be had here): a place name and its address. */
public class Tip {
    private final String name;
    private final String address;

    public Tip(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
