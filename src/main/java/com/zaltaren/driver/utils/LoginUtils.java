package com.zaltaren.driver.utils;

import android.content.Context;

import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.activity.ui.login.LoginDispatchActivity;

/**
 * 调度员登录失效时回到调度登录页
 */
public class LoginUtils {

    public static void gotoLogin(Context context) {
        ActivityStackManager.getInstance().finishAllActivity();
        LoginDispatchActivity.launch(context);
    }
}
