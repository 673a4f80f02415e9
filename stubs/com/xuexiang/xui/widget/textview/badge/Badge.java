package com.xuexiang.xui.widget.textview.badge;

/** Stand-in for XUI's Badge (XUI is not served here): a number badge bound to a view. */
public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setBadgeGravity(int gravity);

    void hide(boolean animate);
}
