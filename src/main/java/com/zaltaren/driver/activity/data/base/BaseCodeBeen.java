package com.zaltaren.driver.activity.data.base;

/**
 * The envelope of every backend reply: a result code (200 is success), its message and the
 * payload. RxUtil.handleCode unwraps it; callers without handleCode read the code themselves.
 */
public class BaseCodeBeen<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
