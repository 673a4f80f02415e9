/*
 * Parcelable record tying an order id to a track id and a time value so it can pass between
 * Android components. writeToParcel writes the string and then the two longs, and the protected
 * Parcel constructor reads them back in that same order, which must stay matched. CREATOR is what
 * the platform uses to rebuild single instances and arrays.
 */
package com.zaltaren.driver.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTime implements Parcelable {

    private String orderId;
    private long trackId;
    private long times;

    public OrderTime(String orderId, long trackId, long times) {
        this.orderId=orderId;
        this.trackId=trackId;
        this.times=times;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getTimes() {
        return times;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public static final Creator<OrderTime> CREATOR = new Creator<OrderTime>() {
        @Override
        public OrderTime createFromParcel(Parcel parcel) {
            return new OrderTime(parcel);
        }

        @Override
        public OrderTime[] newArray(int i) {
            return new OrderTime[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeLong(trackId);
        parcel.writeLong(times);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    protected OrderTime(Parcel parcel) {
        orderId = parcel.readString();
        trackId = parcel.readLong();
        times = parcel.readLong();
    }

}
