package com.zaltaren.driver.view.text;

import android.text.TextPaint;

/**
 * 文字链接的点击与样式回调
 */
public interface OnTestViewClickListener {

    void clickTestView();

    void setStyle(TextPaint textPaint);
}
