package com.zaltaren.driver.inter;

/**
 * 对话框按钮回调
 */
public interface DialogBack {

    void onOK();

    void onCancel();
}
