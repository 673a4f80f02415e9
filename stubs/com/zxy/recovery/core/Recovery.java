/* Stand-in for Recovery's Recovery (Recovery is not served here): init installs a handler for uncaught
 * exceptions that hands each crash to the callback (stack trace, cause, where it was thrown, the throwable)
 * and then to the handler that was there before. It restores no activity stack. */
package com.zxy.recovery.core;

import android.content.Context;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

public class Recovery {
    private static Recovery instance;

    private RecoveryCallback callback;
    private boolean installed;

    public static synchronized Recovery getInstance() {
        if (instance == null) instance = new Recovery();
        return instance;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    public void init(Context context) {
        if (installed) return;
        installed = true;
        final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                report(throwable);
                if (before != null) before.uncaughtException(thread, throwable);
            }
        });
    }

    private void report(Throwable throwable) {
        if (callback == null) return;
        Throwable cause = throwable;
        while (cause.getCause() != null) cause = cause.getCause();
        callback.stackTrace(Log.getStackTraceString(throwable));
        callback.cause(String.valueOf(cause.getMessage()));
        StackTraceElement[] trace = cause.getStackTrace();
        if (trace.length > 0) {
            callback.exception(cause.getClass().getName(), trace[0].getClassName(), trace[0].getMethodName(),
                    trace[0].getLineNumber());
        }
        callback.throwable(throwable);
    }
}
