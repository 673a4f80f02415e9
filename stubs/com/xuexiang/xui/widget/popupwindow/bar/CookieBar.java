package com.xuexiang.xui.widget.popupwindow.bar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's CookieBar (XUI is not served here): a bar with a title, message and action laid over the top of
 * the activity's window. A tap on it runs the action and removes it; a positive duration (ms) removes it when it ends,
 * a negative one keeps it until tapped. Colours are colour resources.
 */
public class CookieBar {
    private CookieBar() {
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence title, message, actionText;
        private View.OnClickListener action;
        private long duration = 2000;
        private int backgroundColor, titleColor, actionColor;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        public Builder setTitleColor(int colorRes) {
            this.titleColor = colorRes;
            return this;
        }

        public Builder setActionColor(int colorRes) {
            this.actionColor = colorRes;
            return this;
        }

        public Builder setAction(CharSequence text, View.OnClickListener action) {
            this.actionText = text;
            this.action = action;
            return this;
        }

        public void show() {
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final LinearLayout bar = new LinearLayout(activity);
            bar.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            bar.setPadding(pad, pad * 2, pad, pad);
            bar.setBackgroundColor(backgroundColor != 0 ? activity.getColor(backgroundColor) : Color.DKGRAY);
            bar.addView(text(title, titleColor));
            bar.addView(text(message, 0));
            bar.addView(text(actionText, actionColor));
            bar.setOnClickListener(v -> {
                if (action != null) {
                    action.onClick(v);
                }
                decor.removeView(bar);
            });
            decor.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            if (duration > 0) {
                bar.postDelayed(() -> decor.removeView(bar), duration);
            }
        }

        private TextView text(CharSequence text, int colorRes) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(colorRes != 0 ? activity.getColor(colorRes) : Color.WHITE);
            view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
