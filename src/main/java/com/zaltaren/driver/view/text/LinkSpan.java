package com.zaltaren.driver.view.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字链接，点击与样式都交给监听者
 */
public class LinkSpan extends ClickableSpan {

    private final OnTestViewClickListener listener;

    public LinkSpan(OnTestViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.clickTestView();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        listener.setStyle(ds);
    }
}
