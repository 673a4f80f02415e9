package com.zaltaren.driver.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字中的关键字着色
 */
public class SpanUtils {

    /**
     * 每个关键字 keywords[i] 在 text 中出现的地方都用 colors[i] 着色
     */
    public static SpannableString colorKeywords(String text, String[] keywords, int[] colors) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < keywords.length; i++) {
            for (int start = text.indexOf(keywords[i]); start >= 0; start = text.indexOf(keywords[i], start + keywords[i].length())) {
                spannable.setSpan(new ForegroundColorSpan(colors[i]), start, start + keywords[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
