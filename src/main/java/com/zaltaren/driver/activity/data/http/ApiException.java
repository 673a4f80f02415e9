package com.zaltaren.driver.activity.data.http;

/**
 * A backend reply whose code is not 200. It keeps the server's code (604 = log in again,
 * 701 = not registered, ...) and message for CommonSubscriber.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
