/*
 * Serializable pair of a day string and an int playVideo value, with plain getters and setters and
 * no validation.
 */
package com.zaltaren.driver.activity.bean;

import java.io.Serializable;

public class TaskDriverBean implements Serializable {
    private String day;
    private int playVideo;

    public String getDay() {
        return day;
    }

    public int getPlayVideo() {
        return playVideo;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setPlayVideo(int playVideo) {
        this.playVideo = playVideo;
    }
}
