package com.xuexiang.xui.widget.dialog.materialdialog;

/** Stand-in for XUI's DialogAction (XUI is not served here): which button of a MaterialDialog was clicked. */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
