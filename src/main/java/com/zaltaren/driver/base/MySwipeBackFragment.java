/*
 * Gives list and detail screens a shared title bar (title text, back icon and bar container) and a
 * swipe-back gesture. Every swipe-back setting and each lifecycle callback the delegate needs is
 * forwarded to one SwipeBackFragmentDelegate. When the view is created, the back button is wired
 * first, and then the content view from getFramentView is wrapped in the delegate's swipe-back
 * layout. That wrapper is returned as the fragment's root view. Subclasses style or hide the bar
 * through the protected helpers.
 */
package com.zaltaren.driver.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.R;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.core.ISwipeBackFragment;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackFragmentDelegate;

public abstract class MySwipeBackFragment<P extends BasePresenter> extends PermissionBaseFragment<P> implements  ISwipeBackFragment {



    /**
     * Built together with the fragment, so each lifecycle override below must forward to it for
     * the swipe-back layout to follow this fragment's state.
     */
    final SwipeBackFragmentDelegate swipeBackDelegate = new SwipeBackFragmentDelegate(this);

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView backIV;
    @BindView(R.id.layout_title_bar)
    ConstraintLayout titleBarLL;

    @Override
    public View attachToSwipeBack(View view) {
        // Returns the delegate's SwipeBackLayout with the given view inside it, and onCreateView
        // hands that wrapper back as the fragment's root.
        return swipeBackDelegate.attachToSwipeBack(view);
    }

    protected void setTitleBarBackground(Drawable drawable){
        // The title bar helpers use the bound views directly, so they work only between view
        // binding and unbind, when those fields are set.
        titleBarLL.setBackground(drawable);

    }
    protected void setTitleBarBackgroundColor(int color){
        titleBarLL.setBackgroundColor(color);

    }

    protected void setTitleTextColor(int color){
        titleText.setTextColor(color);
    }

    protected void setBackIcon(int resId){
        backIV.setImageResource(resId);
    }

    /**
     * 隐藏标题栏
     */
    protected void hideTitleBar() {
        titleBarLL.setVisibility(View.GONE);
    }

    protected void bindBackClick(){
        // The default back action pops this fragment, and onCreateView calls bindBackClick each
        // time, so a subclass override replaces this behavior.
        initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
    }

    protected void hideBackButton() {
        backIV.setVisibility(View.GONE);
    }

    /**
     * 显示标题栏
     */
    protected void showTitleBar() {
        titleBarLL.setVisibility(View.VISIBLE);
        // Showing the bar also resets the back icon and a white background, which overwrites any
        // earlier setBackIcon or background call.
        setBackIcon(R.mipmap.tt_lefterbackicon_titlebar);
        setTitleBarBackgroundColor(Color.WHITE);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackDelegate.getSwipeBackLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackDelegate.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The back listener is attached before the content is wrapped, and getFramentView must
        // return the inflated content for the wrap to have anything to hold.
        bindBackClick();
        return attachToSwipeBack(getFramentView());
    }

    @Override
    public void onDestroyView() {
        // The delegate is released before the superclass tears the view down, which is the reverse
        // of onViewCreated, where super runs first.
        swipeBackDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        swipeBackDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeBackDelegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        swipeBackDelegate.setEdgeLevel(edgeLevel);
    }

    @Override
    public void setEdgeLevel(int widthPixel) {
        swipeBackDelegate.setEdgeLevel(widthPixel);
    }

    /**
     * 设置返回按钮的点击事件
     */
    protected void initBackListener(View.OnClickListener listener){
        backIV.setOnClickListener(listener);
    }

    /**
     * 设置SwipeBack 是否可用
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        swipeBackDelegate.setSwipeBackEnable(enable);
    }

    /**
     * 设置滑动Parallax, 视差的距离
     */
    @Override
    public void setParallaxOffset(@FloatRange(from = 0.0, to = 1.0) float offset) {
        // The annotation limits the offset to the range 0 to 1.
        swipeBackDelegate.setParallaxOffset(offset);
    }

    protected void startTrip(String startAddress) {
        titleText.setText(startAddress);
    }
}
