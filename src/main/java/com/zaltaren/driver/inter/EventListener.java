package com.zaltaren.driver.inter;

/**
 * 选择完成回调，带回选中的内容
 */
public interface EventListener {

    void onComplete(Object o);
}
