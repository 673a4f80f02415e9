package com.xuexiang.xui.widget.spinner.materialspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for XUI's MaterialSpinner (XUI is not served here): a TextView showing the chosen item of the list given by
 * the standard android:entries attribute; a tap offers the items and reports the one picked.
 */
public class MaterialSpinner extends TextView {
    private CharSequence[] items = new CharSequence[0];
    private OnItemSelectedListener listener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null && entries.length > 0) {
            items = entries;
            setText(entries[0]);
        }
        setOnClickListener(v -> new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
            setText(items[which]);
            if (listener != null) {
                listener.onItemSelected(this, which, which, items[which]);
            }
        }).show());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }
}
