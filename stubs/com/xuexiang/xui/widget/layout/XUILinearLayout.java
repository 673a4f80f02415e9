package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for XUI's XUILinearLayout (XUI is not served here): a plain LinearLayout; its radius and shadow attributes are not read. */
public class XUILinearLayout extends LinearLayout {
    public XUILinearLayout(Context context) {
        super(context);
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
