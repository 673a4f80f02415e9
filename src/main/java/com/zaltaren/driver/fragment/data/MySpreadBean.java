/*
 * Sums up a driver's referral standing: rank, number of people referred and the referred drivers
 * as SpreadStatBean entries. The list is stored and returned by reference, so editing the returned
 * list edits this bean. The list is null until it is set.
 */
package com.zaltaren.driver.fragment.data;

import java.io.Serializable;
import java.util.List;

/**
 * 我的推广
 */
public class MySpreadBean implements Serializable {

    private int sortNum;//排名
    private int spreadNum;//推广人数
    private List<SpreadStatBean> spreadStatList;//推广司机列表

    public int getSortNum() {
        return sortNum;
    }

    public int getSpreadNum() {
        return spreadNum;
    }

    public List<SpreadStatBean> getSpreadStatList() {
        return spreadStatList;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSpreadNum(int spreadNum) {
        this.spreadNum = spreadNum;
    }

    public void setSpreadStatList(List<SpreadStatBean> spreadStatList) {
        this.spreadStatList = spreadStatList;
    }
}
