package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

/**
 * Stand-in for XUI's OptionsPickerView (XUI is not served here): a dialog with one wheel per column of the options
 * given (starting at the builder's indexes); confirm passes the chosen indexes to the listener and closes unless it
 * returns true.
 */
public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private String[][] columns = new String[0][];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(String[] options) {
        columns = new String[][]{options};
    }

    public void setNPicker(String[] options1, String[] options2) {
        columns = new String[][]{options1, options2};
    }

    public void show() {
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] wheels = new NumberPicker[columns.length];
        for (int i = 0; i < columns.length; i++) {
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setMinValue(0);
            wheel.setMaxValue(columns[i].length - 1);
            wheel.setDisplayedValues(columns[i]);
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(i < builder.selectOptions.length ? builder.selectOptions[i] : 0);
            row.addView(wheel);
            wheels[i] = wheel;
        }
        final AlertDialog dialog = new AlertDialog.Builder(builder.context).setTitle(builder.title).setView(row)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            int[] chosen = new int[3];
            for (int i = 0; i < wheels.length; i++) {
                chosen[i] = wheels[i].getValue();
            }
            if (!builder.listener.onOptionsSelect(v, chosen[0], chosen[1], chosen[2])) {
                dialog.dismiss();
            }
        });
    }
}
