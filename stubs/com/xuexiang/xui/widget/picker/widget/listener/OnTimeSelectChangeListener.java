package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

/** Stand-in for XUI's OnTimeSelectChangeListener (XUI is not served here): gets the date each time the wheels change. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
