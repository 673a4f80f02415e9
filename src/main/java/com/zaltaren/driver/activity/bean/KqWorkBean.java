/*
 * Serializable record of one day's morning and afternoon entries, each paired with its own state
 * string; all five fields are plain strings that are set and read without validation or parsing.
 */
package com.zaltaren.driver.activity.bean;

import java.io.Serializable;

public class KqWorkBean implements Serializable {
    private String afternoon;
    private String afternoonState;
    /**
     * Kept as an unparsed string, so any date format, comparison or ordering is left to callers.
     */
    private String day;
    private String morning;
    private String morningState;

    public String getAfternoon() {
        return afternoon;
    }

    public String getAfternoonState() {
        return afternoonState;
    }

    public String getDay() {
        return day;
    }

    public String getMorning() {
        return morning;
    }

    public String getMorningState() {
        return morningState;
    }

    public void setAfternoon(String afternoon) {
        this.afternoon = afternoon;
    }

    public void setAfternoonState(String afternoonState) {
        this.afternoonState = afternoonState;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMorning(String morning) {
        this.morning = morning;
    }

    public void setMorningState(String morningState) {
        this.morningState = morningState;
    }
}
