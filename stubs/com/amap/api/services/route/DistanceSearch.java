package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's distance search (AMap search only forwards to AMap's servers, which can't be had here): the straight-line distance from each origin to the destination, its time at 36 km/h, answered on the main thread. */
public class DistanceSearch {
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    /** Success only when there are origins and every point is given. */
    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        List<DistanceItem> items = new ArrayList<>();
        int code = query.origins.isEmpty() ? AMapException.CODE_AMAP_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        LatLonPoint to = query.destination;
        for (LatLonPoint from : query.origins) {
            if (from == null || to == null) {
                code = AMapException.CODE_AMAP_INVALID_PARAMETER;
                items.add(new DistanceItem(0, 0, "起点或终点为空"));
            } else {
                float metres = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()), new LatLng(to.getLatitude(), to.getLongitude()));
                items.add(new DistanceItem(metres, metres / 10, null));
            }
        }
        DistanceResult result = new DistanceResult(items);
        int resultCode = code;
        new Handler(Looper.getMainLooper()).post(() -> listener.onDistanceSearched(result, resultCode));
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }
    }
}
