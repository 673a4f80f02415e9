/*
 * Holds one record with a title_reason, its title_start_time and title_end_time, a createtime, and
 * the driver_id and id it belongs to. Every field is a String passed through unchanged by its
 * getter and setter.
 */
package com.zaltaren.driver.activity.data.model;

import java.io.Serializable;

public class DriverTitleReason implements Serializable {
    private String title_reason;
    private String createtime;
    private String driver_id;
    private String id;
    /**
     * Start and end are separate Strings with no parsing or ordering check, so callers must
     * compare them themselves.
     */
    private String title_start_time;
    private String title_end_time;

    public String getCreatetime() {
        return createtime;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle_end_time() {
        return title_end_time;
    }

    public String getTitle_reason() {
        return title_reason;
    }

    public String getTitle_start_time() {
        return title_start_time;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle_end_time(String title_end_time) {
        this.title_end_time = title_end_time;
    }

    public void setTitle_reason(String title_reason) {
        this.title_reason = title_reason;
    }

    public void setTitle_start_time(String title_start_time) {
        this.title_start_time = title_start_time;
    }
}
