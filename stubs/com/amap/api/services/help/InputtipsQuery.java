package com.amap.api.services.help;

/** Stand-in for AMap's input-tips query (AMap search only forwards to AMap's servers, which can't be had here): the typed text and the city it is in. */
public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** No place data is here, so the city limits nothing. */
    public void setCityLimit(boolean cityLimit) {
    }
}
