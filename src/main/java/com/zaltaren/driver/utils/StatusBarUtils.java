package com.zaltaren.driver.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 用图片作状态栏背景：状态栏设为透明，在其下方放一块同高的背景
 */
public class StatusBarUtils {

    private static final String STATUS_VIEW_TAG = "STATUS_BAR_DRAWABLE_VIEW";

    private final Activity activity;
    private Drawable drawable;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setStatusBarDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public void apply() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusView = decorView.findViewWithTag(STATUS_VIEW_TAG);
        if (statusView == null) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
            statusView = new View(activity);
            statusView.setTag(STATUS_VIEW_TAG);
            decorView.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        statusView.setBackground(drawable);
    }
}
