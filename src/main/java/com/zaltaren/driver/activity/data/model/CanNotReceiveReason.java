package com.zaltaren.driver.activity.data.model;

/**
 * One reason a driver may give for not taking an express order, as the server lists them.
 */
public class CanNotReceiveReason {
    private String content;

    public String getContent() {
        return content;
    }
}
