/*
 * Wraps an inflated custom layout so it can be attached to, and removed from, a window's decor
 * view as a bottom-anchored overlay. The static factory inflates the layout; show attaches it, and
 * dismiss detaches it. The lookup helpers search only inside the inflated view, so they work both
 * before and after it is shown. placeAbove and getNavigationBarHeight compute a bottom margin that
 * lifts a view above another view's top edge, including the navigation bar height.
 */
package com.zaltaren.driver.view.Snackbar;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MySetSnackbar {


    private View view;
    private ViewGroup parent;

    public MySetSnackbar(ViewGroup parent, View customView) {
        this.parent = parent;
        this.view = customView;
    }

    /**
     * Inflating against the decor view without attaching gives the custom view layout params
     * generated by that parent. show relies on this to set gravity before adding the view.
     */
    public static MySetSnackbar create(Window window, int layoutId) {
        ViewGroup parent = (ViewGroup) window.getDecorView();
        View customView = LayoutInflater.from(parent.getContext()).inflate(
                layoutId, parent, false);
        return new MySetSnackbar(parent, customView);
    }

    public void show(Activity activity) {
        // A view can have only one parent, so calling show again without dismiss in between makes
        // addView throw.
        parent.addView(view);
        //获取customView的LayoutParams设置Gravity属性
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Gravity is set only when the params are FrameLayout ones; other param types keep their
        // default placement.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            //重新设置LayoutParams的params
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
            view.setLayoutParams(layoutParams);
        }

        // Moves the view to the end of the parent's child order, so it is drawn over the window
        // content added earlier.
        view.bringToFront();
        view.requestLayout();
        parent.invalidate();
    }

    public void showView(int btnViewId) {
        View view1 = view.findViewById(btnViewId);
        if (view1 != null)
            view1.setVisibility(View.VISIBLE);
    }

    public MySetSnackbar setActionListener(final int btnViewId, int textViewId, final ViewClickListener listener) {

        // The text view is looked up once, at bind time, and handed to every click. It is null
        // when textViewId is not in the layout.
        View view1 = view.findViewById(textViewId);

        final View finalView = view1;
        View binde = view.findViewById(btnViewId);
        // A missing button leaves nothing bound but still returns this, so chained calls continue.
        if (binde == null)
            return this;
        binde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(btnViewId, finalView);
            }
        });
        return this;
    }

    public void setText(int textViewId, String str) {
        View view1 = view.findViewById(textViewId);
        if (view1 != null) {
            TextView textView = (TextView) view1;
            textView.setText(str);
        }
    }
    public View findView(int textViewId) {
        return  view.findViewById(textViewId);
    }

    public void hideView(int btnViewId) {
        View view1 = view.findViewById(btnViewId);
        if (view1 != null)
            view1.setVisibility(View.GONE);
    }

    public void dismiss() {
        // Only detaches the view; the same instance can be shown again later.
        parent.removeView(view);
    }


    public interface ViewClickListener {
        void onClick(int btnId, View view);
    }


    //将SnackBar的高度改变适应虚拟键盘
    public  void placeAbove(View viewFrom, View viewTo,int heightPixels,Activity activity) {
        // The margin is applied only when viewTo's top edge on screen is at least heightPixels +
        // 52. Example: a 1920 px display, viewTo at y = 1500 and a navigation bar of 0 give a
        // bottom margin of 1920 − 1500 + 0 = 420, so viewFrom's bottom sits at viewTo's top.
        if(viewFrom==null){
            return;
        }

        int[] location1 = new int[2];
        viewTo.getLocationOnScreen(location1);
        int height = location1[1];

        DisplayMetrics dm = viewFrom.getResources().getDisplayMetrics();
        int dialogHeight = 52;
        if (height >= dialogHeight + heightPixels) {
            ViewGroup.LayoutParams layoutParams = viewFrom.getLayoutParams();
            int margin = dm.heightPixels - height + getNavigationBarHeight(activity);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, margin);
            viewFrom.setLayoutParams(layoutParams);
        }
    }

    //获取虚拟按键高度
    public  int getNavigationBarHeight(Activity activity){
        // Subtracts the app content height from the real display height. Example: real 2340 and
        // content 2210 give 130. Below API 17, real metrics are never filled and stay zero. The
        // difference is then not positive, so the result is 0.
        int navigationBarHeight = 0;
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        }
        // 屏幕真实高度减去内容高度
        DisplayMetrics contentMetrics = new DisplayMetrics();
        display.getMetrics(contentMetrics);
        int heightDifference = displayMetrics.heightPixels
                - contentMetrics.heightPixels;
        if (0 < heightDifference) {
            // 说明有虚拟键盘了
            navigationBarHeight = heightDifference;
        }

        return navigationBarHeight;
    }




}
