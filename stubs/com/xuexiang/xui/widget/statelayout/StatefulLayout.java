package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's StatefulLayout (XUI is not served here): a vertical LinearLayout whose children are the content;
 * showEmpty() hides them and shows an "empty" message, showContent() shows them again.
 */
public class StatefulLayout extends LinearLayout {
    private TextView stateView;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showContent() {
        showState(null);
    }

    public void showEmpty() {
        showState("暂无数据");
    }

    private void showState(CharSequence message) {
        if (message == null && stateView == null) {
            return;
        }
        if (stateView == null) {
            stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = child == stateView ? message != null : message == null;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
        if (stateView != null) {
            stateView.setText(message);
        }
    }
}
