package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

/** Stand-in for XUI's OptionsPickerBuilder (XUI is not served here): the title, starting indexes and listener of an OptionsPickerView. */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    public int[] selectOptions = {0, 0};

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        return setSelectOptions(option1, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        selectOptions = new int[]{option1, option2};
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
