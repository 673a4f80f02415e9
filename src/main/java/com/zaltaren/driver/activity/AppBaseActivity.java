package com.zaltaren.driver.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.R;
import com.zaltaren.driver.base.PermissionBaseActivity;

/**
 * Base of the screens with a title bar (tv_title, iv_back, layout_title_bar in their layout). The
 * back button closes the screen unless a subclass sets another listener.
 */
public abstract class AppBaseActivity<P extends BasePresenter> extends PermissionBaseActivity<P> {

    TextView titleText;
    ImageView backIV;
    ConstraintLayout titleBarLL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDefaultBackListener();
    }

    protected void initDefaultBackListener() {
        initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initBackListener(View.OnClickListener listener) {
        backIV.setOnClickListener(listener);
    }

    protected void setTitleText(String title) {
        titleText.setText(title);
    }

    protected void setTitleBarBackground(Drawable drawable) {
        titleBarLL.setBackground(drawable);
    }

    protected void setTitleBarBackgroundColor(int color) {
        titleBarLL.setBackgroundColor(color);
    }

    protected void hideTitleBar() {
        titleBarLL.setVisibility(View.GONE);
    }

    protected void hideBackButton() {
        backIV.setVisibility(View.GONE);
    }

    /**
     * Shows the title bar with the default back icon on white.
     */
    protected void showDefaultTitleBar() {
        titleBarLL.setVisibility(View.VISIBLE);
        backIV.setImageResource(R.mipmap.tt_lefterbackicon_titlebar);
        setTitleBarBackgroundColor(Color.WHITE);
    }
}
