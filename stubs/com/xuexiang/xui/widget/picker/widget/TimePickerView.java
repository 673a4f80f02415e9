package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stand-in for XUI's TimePickerView (XUI is not served here): a dialog with a date picker starting today; each change
 * goes to the change listener, confirm passes the date to the select listener and closes.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private String title;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void show() {
        final DatePicker picker = new DatePicker(builder.context);
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), (view, y, m, d) -> {
            if (builder.changeListener != null) {
                builder.changeListener.onTimeSelectChanged(new GregorianCalendar(y, m, d).getTime());
            }
        });
        new AlertDialog.Builder(builder.context).setTitle(title).setView(picker).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Date date = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime();
                    builder.listener.onTimeSelected(date, ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                }).show();
    }
}
