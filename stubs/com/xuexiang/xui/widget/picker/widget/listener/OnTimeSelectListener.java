package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for XUI's OnTimeSelectListener (XUI is not served here): gets the confirmed date. */
public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View view);
}
