package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's input tips (AMap search only forwards to AMap's servers, which can't be had here): the places
 * Android's Geocoder knows by the typed text; when it knows none, the text itself in the query's city is the one tip.
 * Blank text has no tips. Answers come on the main thread.
 */
public class Inputtips {
    private final Geocoder geocoder;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        geocoder = new Geocoder(context);
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        String text = query.keyword;
        List<Tip> tips = new ArrayList<>();
        if (text != null && !text.trim().isEmpty()) {
            try {
                for (Address place : geocoder.getFromLocationName(text, 10)) {
                    tips.add(new Tip(place.getFeatureName() != null ? place.getFeatureName() : text, place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : ""));
                }
            } catch (Exception noGeocoder) {
                // The text stays the only tip.
            }
            if (tips.isEmpty()) {
                tips.add(new Tip(text, query.city));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int errorCode);
    }
}
