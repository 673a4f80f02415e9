package com.zaltaren.driver.inter;

/**
 * 宿主 Activity 实现：片段回到栈底、关闭侧滑返回、结束页面
 */
public interface OnLastFragmentListener {

    void onLastFragment();

    void onCloseBack();

    void onFinish();
}
