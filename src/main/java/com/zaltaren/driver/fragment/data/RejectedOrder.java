package com.zaltaren.driver.fragment.data;

/**
 * An express order the driver turned down, with the reason given.
 */
public class RejectedOrder {
    private String typeTime;
    private String phone;
    private String departure;
    private String destination;
    private String rejectReason;

    public String getTypeTime() {
        return typeTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
