/*
 * Non-instantiable static helper whose init method accepts an Application and does no work.
 */
package com.zaltaren.driver.utils.startup;

import android.app.Application;

public class UMengInit {
    private static String tag = "hwsc";

    private UMengInit() {
        //工具类不允许实例化
        throw new UnsupportedOperationException("can't instantiate UMengInit");
    }

    public static void init(Application app) {
    }
}
