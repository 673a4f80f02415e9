/*
 * Wraps the driver's status code and the list of orders now assigned, each an OrderAssignedToMe;
 * the list getter never returns null.
 */
package com.zaltaren.driver.activity.data.model.citykc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnGoingOrder implements Serializable {
    private int driverStatus; // 司机状态
    private List<OrderAssignedToMe> itemOrderList; // 订单列表

    public int getDriverStatus() {
        return driverStatus;
    }

    public List<OrderAssignedToMe> getItemOrderList() {
        // When the list was never set, each call returns a new empty list that is not stored, so
        // anything added to it is lost.
        if(itemOrderList==null) return new ArrayList<>();
        return itemOrderList;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setItemOrderList(List<OrderAssignedToMe> itemOrderList) {
        this.itemOrderList = itemOrderList;
    }
}
