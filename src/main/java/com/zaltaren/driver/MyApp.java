/*
 * Application subclass that sets up process-wide state at launch. attachBaseContext installs
 * MultiDex first. onCreate then stores the application context and instance in static fields,
 * starts the library initializers, swipe-back, the HTTP logging interceptor, a global RxJava error
 * handler and Fragmentation, in that order. Last, it registers lifecycle callbacks that count
 * started activities. Static getters expose the context, the instance and a shared AppBaseBean,
 * and isIdle() reports whether no activity is started.
 */
package com.zaltaren.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.zaltaren.driver.activity.bean.AppBaseBean;
import com.github.anrwatchdog.ANRWatchDog;
import com.zaltaren.driver.utils.startup.AnrListener;
import com.zaltaren.driver.utils.startup.AppUpdater;
import com.zaltaren.driver.utils.startup.LibraryInit;
import com.zaltaren.driver.utils.startup.UMengInit;
import com.xuexiang.xutil.app.AppUtils;
import com.zxy.recovery.core.Recovery;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

import okhttp3.logging.HttpLoggingInterceptor;

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    /**
     * Set by initContext() during onCreate(), so getContext() returns null before then.
     */
    private static Context context;
    /**
     * Public static field, assigned in initHttpLogging(); it is null until onCreate() reaches that
     * step.
     */
    public static HttpLoggingInterceptor loggingInterceptor;
    public static Context getContext() {
        return context;
    }
    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }

    /**
     * 初始化fragmentation
     */
    private void initFragmentation() {
        Fragmentation.builder()
                // 设置 栈视图 模式为 气泡模式
                .stackViewMode(2)
                .debug(isFragmentationDebug())
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        //忽略，不要尝试自行处理
                    }
                }).install();
    }

    /**
     * 初始化SDK
     */
    private void initSdks() {
        // Runs after initContext(), so getContext() and getInstance() are already non-null during
        // these initializers.
        LibraryInit.init(this);
        AppUpdater.init(this);
        UMengInit.init(this);
        Recovery.getInstance().callback(new CrashLogCallback()).init(this);
        // ANRWatchDog runs as its own thread, and AnrListener.instance receives the hangs it
        // reports.
        new ANRWatchDog().setANRListener(AnrListener.instance).start();
    }

    /**
     * 初始化网络日志信息
     */
    private void initHttpLogging() {
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        // Debug builds log full request and response bodies; any other build sets level NONE,
        // which logs nothing.
        if (isDebug()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
    }

    private void initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 手势滑动返回
     */
    private void initSwipeBack() {
        BGASwipeBackHelper.init(this, null);
    }

    private void initContext() {
        // Stores the application context rather than an activity context, so the static reference
        // lasts as long as the process.
        context = getApplicationContext();
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate() and before any class from a secondary
        // dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so the static context and instance are set before any later init step.
        initContext();
        initSdks();
        initSwipeBack();
        initHttpLogging();
        initRxErrorHandler();
        initFragmentation();
        // The platform calls these callbacks on the main thread, so the counter is updated without
        // locking.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // 计数器加1
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // 计数器减1
                if (startedActivityCount > 0) {
                    startedActivityCount--;
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 是否启用Fragmentation的debug模式
     */
    public static boolean isFragmentationDebug() {
        // Returns a fixed false, so Fragmentation runs without debug mode in every build.
        return false;
    }


    /**
     * 计数器来跟踪每个活动的启动次数，这是一种在应用程序中累积计数的常见技术。
     * 当一个活动启动时，计数器就会增加 1 ，当一个活动停止时，计数器就会减少。
     * 当每个活动被停止时，检查计数器是否为 0 。
     * 如果这个计数为 0，那么这个进程就变成空闲的。
     */
    private int startedActivityCount = 0;



    private static Application instance;


    /**
     * Starts as an empty bean, so getAppBaseBean() returns non-null unless null is later passed to
     * the setter.
     */
    private static AppBaseBean appBaseBean = new AppBaseBean();

    public static void setAppBaseBean(AppBaseBean appBaseBean) {
        MyApp.appBaseBean = appBaseBean;
    }

    public static AppBaseBean getAppBaseBean() {
        return appBaseBean;
    }

    public static Application getInstance() {
        return instance;
    }

    public boolean isIdle(){
        // Example: start A gives 1, start B gives 2, stop A gives 1, and stop B gives 0, so
        // isIdle() then returns true.
        return startedActivityCount <= 0;
    }



}
