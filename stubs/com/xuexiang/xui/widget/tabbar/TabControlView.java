package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's TabControlView (XUI is not served here): a segmented row of labels, each with a value; tapping
 * another segment selects it and reports its label and value.
 */
public class TabControlView extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF299EE3;
    private String[] labels = new String[0];
    private String[] values = new String[0];
    private int selection = -1;
    private OnTabSelectionChangedListener listener;

    public TabControlView(Context context) {
        this(context, null);
    }

    public TabControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(String[] labels, String[] values) {
        this.labels = labels;
        this.values = values;
        removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(labels[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                if (index != selection) {
                    select(index);
                    if (listener != null) {
                        listener.newSelection(this.labels[index], this.values[index]);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    public void setDefaultSelection(int index) {
        select(index);
    }

    public void setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        selection = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setBackgroundColor(i == index ? SELECTED_COLOR : Color.TRANSPARENT);
            item.setTextColor(i == index ? Color.WHITE : SELECTED_COLOR);
        }
    }

    public interface OnTabSelectionChangedListener {
        void newSelection(String label, String value);
    }
}
