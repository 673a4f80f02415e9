/*
 * Initializes the utility library, then the key-value store, then the UI library, and finally
 * loads the car option arrays. Both libraries take their debug switch from
 * MyApp.isFragmentationDebug(). init is the only public entry point and needs the Application.
 */
package com.zaltaren.driver.utils.startup;

import android.app.Application;

import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.activity.ui.car.CarInfoPickers;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

public class LibraryInit {

    private LibraryInit() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application context) {
        // XUtil初始化
        initXUtil(context);
        initXui(context);

        CarInfoPickers.loadOptionArrays();
    }

    /**
     * 初始化XUI框架相关
     */
    private static void initXui(Application context) {
        // UI框架初始化
        XUI.init(context);
        // 调试模式开关
        XUI.debug(MyApp.isFragmentationDebug());
    }

    /**
     * 初始化XUtil
     */
    private static void initXUtil(Application context) {
        // XUtil 初始化
        XUtil.init(context);
        // 调试模式开关
        XUtil.debug(MyApp.isFragmentationDebug());

        //存储
        KvStoreUtils.initialize(context);
    }
}
