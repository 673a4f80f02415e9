/*
 * Text view that, when laid out at an exact size, rewraps its own text by inserting newlines
 * wherever a line would exceed the width left after padding. onMeasure calls splitText, writes the
 * result back with setText, and then lets the parent class measure. setAutoSplitEnabled turns the
 * rewrapping off. Because the new text replaces the old one, the inserted breaks become part of
 * getText().
 */
package com.zaltaren.driver.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 处理Text后textView自动换行
 */

public class AutoSplitTextView extends AppCompatTextView {

    private boolean autoSplitEnabled = true;


    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据TextView宽度重新排版Text文本
     *
     * @param tv 传入用于展示的TextView
     * @return 返回重新排版后的String
     */
    private String splitText(TextView tv) {
        String rawText = tv.getText().toString(); //原始文本
        Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        // Padding is subtracted so that the wrapped lines fit inside the area where text is
        // actually drawn.
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n", -1);
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // Greedy wrap one character at a time. With a width of 100 and characters 40 wide,
                // the running width goes 40, then 80, then 120 on the third character, so a
                // newline is added, the width is reset and cnt steps back so that this character
                // starts the next line.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float charWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    //单个字符已超出可用宽度时也放入当前行，避免无限换行
                    if (lineWidth <= tvWidth || lineWidth == charWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // On the next pass this character is read again with lineWidth at 0, so
                        // the lineWidth == charWidth test always accepts it and the loop cannot
                        // repeat forever.
                        --cnt;
                    }
                }
            }
            // A newline is appended after every line, even the last. The last one is removed
            // below. Empty text gives one "\n", which is then removed,
            // leaving "".
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (sbNewText.length() > 0) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Rewraps only when both dimensions are fixed and the view already has a size. Before the
        // first layout getWidth is 0, the usable width would be zero or negative, and every
        // character would land on its own line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && this.getWidth() > 0 && this.getHeight() > 0) {
            if (autoSplitEnabled) {
                String newText = splitText(this); //获取处理后的新文本
                if (!TextUtils.isEmpty(newText)) {
                    this.setText(newText); //设置新文本
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }
}
