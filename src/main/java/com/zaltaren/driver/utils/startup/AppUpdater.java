/*
 * Configures the XUpdate library once and then runs version checks against a fixed URL. init sets
 * global behaviour: the debug flag, checks on any network, GET requests, manual mode, common vcode
 * and package parameters, install and failure listeners, and the HTTP service. It must run before
 * checkUpdate, which builds a new request on each call. checkUpdate replaces the global failure
 * listener with an UpdateFailureLogger, so the default failure listener set in init applies only
 * until the first check.
 */
package com.zaltaren.driver.utils.startup;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zaltaren.driver.AppConfig;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.update.DialogUpdatePrompter;
import com.zaltaren.driver.update.UpdateFailureLogger;
import com.zaltaren.driver.update.UpdateHttpServiceImpl;
import com.zaltaren.driver.update.UpdateJsonParser;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.impl.DefaultInstallListener;
import com.xuexiang.xupdate.listener.impl.DefaultUpdateFailureListener;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.io.File;

public class AppUpdater {

    /**
     * Every checkUpdate call queries this endpoint, and each GET request also carries the common
     * vcode and package parameters set in init.
     */
    private static final String UPDATE_URL = "https://updates.example/api/check_version.php";

    private AppUpdater() {
        // Throwing keeps the class static-only even if the private constructor is reached by
        // reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application context) {
        // These settings are global to XUpdate and are shared by every later newBuild request.
        XUpdate.get()
                .debug(MyApp.isFragmentationDebug())
                .isWifiOnly(false)               //不限于只在wifi下检查版本更新
                .isGet(true)                     //默认设置使用get请求检查版本
                .isAutoMode(false)               //默认设置非自动模式
                .param("vcode", AppConfig.VERSION_CODE)        //设置默认公共请求参数
                .param("package", AppUtils.getPackageName())
                .setOnInstallListener(new DefaultInstallListener() {
                    // Both overrides only delegate to DefaultInstallListener, so installing and
                    // its success handling stay at the library default.
                    @Override
                    public boolean onInstallApk(@NonNull Context context, @NonNull File apkFile, @NonNull DownloadEntity downloadEntity) {
                        return super.onInstallApk(context, apkFile, downloadEntity);
                    }

                    @Override
                    public void onInstallApkSuccess() {
                        super.onInstallApkSuccess();
                    }
                })
                .setOnUpdateFailureListener(new DefaultUpdateFailureListener() {
                    // Delegates unchanged to the default failure handling, and any later
                    // checkUpdate call replaces this listener.
                    @Override
                    public void onFailure(UpdateError error) {
                        super.onFailure(error);
                    }
                })
                .setIUpdateHttpService(new UpdateHttpServiceImpl())
                .init(context);
    }

    /**
     * 检查版本更新
     */
    public static void checkUpdate(Context context, Boolean showFailure) {
        //监听
        XUpdate.get()
                .setOnUpdateFailureListener(new UpdateFailureLogger(showFailure));

        //检查更新
        XUpdate.newBuild(context)
                .updateUrl(UPDATE_URL)
                .supportBackgroundUpdate(true)
                .themeColor(ResUtils.getColor(R.color.color_update))
                .topResId(R.mipmap.bg_update_top)
                .updateParser(new UpdateJsonParser())
                .updatePrompter(new DialogUpdatePrompter())
                .update();
    }

}
