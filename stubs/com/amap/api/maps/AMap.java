package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/** Stand-in for AMap's map controller (AMap is native-only and can't run on a JVM here): nothing is drawn, so a marker only keeps its position, the camera doesn't move and no marker is ever dragged. */
public class AMap {

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
