package com.xuexiang.xui.widget.dialog;

import android.content.Context;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/** Stand-in for XUI's DialogLoader (XUI is not served here): shows a tip dialog with a title, content and one button. */
public class DialogLoader {
    private static final DialogLoader INSTANCE = new DialogLoader();

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    public MaterialDialog showTipDialog(Context context, String title, String content, String submitText) {
        return new MaterialDialog.Builder(context).title(title).content(content).positiveText(submitText).show();
    }
}
