package com.zaltaren.driver.inter;

/**
 * 选择回调，带回选中的位置
 */
public interface OnSelectListener {

    void onSelect(int position);
}
