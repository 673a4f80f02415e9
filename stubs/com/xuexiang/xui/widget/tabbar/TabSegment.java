package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's TabSegment (XUI is not served here): a row of equal-width text tabs (the fixed mode) in the
 * normal and selected colours, with an indicator line under (or over) the selected tab. A tap selects a tab and tells
 * the listeners in the order they were added; setupWithViewPager keeps the tabs and the pager's page in step.
 */
public class TabSegment extends LinearLayout {
    public static final int MODE_FIXED = 1;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int selectedIndex = -1;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private boolean hasIndicator = true;
    private boolean indicatorTop;
    private boolean indicatorWidthAdjustContent;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        notifyDataChanged();
    }

    /** Only the fixed mode is laid out: the tabs share the width equally. */
    public void setMode(int mode) {
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorPosition(boolean top) {
        this.indicatorTop = top;
        invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        this.indicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        notifyDataChanged();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        notifyDataChanged();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(i == selectedIndex ? selectedColor : normalColor);
            view.setOnClickListener(v -> selectTab(index));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        invalidate();
    }

    public void selectTab(int index) {
        List<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (index == selectedIndex) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabReselected(index);
            }
            return;
        }
        int previous = selectedIndex;
        selectedIndex = index;
        notifyDataChanged();
        for (OnTabSelectedListener listener : current) {
            if (previous >= 0) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(index);
        }
    }

    /** The tabs stay the ones added (the callers pass useAdapterTitle false); the pager's current page is selected. */
    public void setupWithViewPager(final ViewPager viewPager, boolean useAdapterTitle) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex && position < tabs.size()) {
                    selectTab(position);
                }
            }
        });
        listeners.add(0, new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                viewPager.setCurrentItem(index, true);
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
        if (viewPager.getCurrentItem() < tabs.size()) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || selectedIndex < 0 || selectedIndex >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(selectedIndex);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorWidthAdjustContent) {
            float inset = (tab.getWidth() - tab.getPaint().measureText(tab.getText().toString())) / 2;
            left += inset;
            right -= inset;
        }
        float height = 2 * getResources().getDisplayMetrics().density;
        float top = indicatorTop ? 0 : getHeight() - height;
        indicatorPaint.setColor(selectedColor);
        canvas.drawRect(left, top, right, top + height, indicatorPaint);
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}
