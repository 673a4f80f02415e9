package com.xuexiang.xui.widget.dialog.materialdialog;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for XUI's CustomMaterialDialog (XUI is not served here): a subclass gives the MaterialDialog builder (usually
 * a custom view) and binds its views in initViews; findViewById, show and dismiss act on the built dialog.
 */
public abstract class CustomMaterialDialog {
    private final MaterialDialog mDialog;

    public CustomMaterialDialog(Context context) {
        mDialog = getDialogBuilder(context).build();
        initViews(context);
    }

    protected abstract MaterialDialog.Builder getDialogBuilder(Context context);

    protected abstract void initViews(Context context);

    public <T extends View> T findViewById(int id) {
        return mDialog.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
