package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

/** Stand-in for XUI's OnOptionsSelectListener (XUI is not served here): gets the chosen index of each column; true keeps the picker open. */
public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
