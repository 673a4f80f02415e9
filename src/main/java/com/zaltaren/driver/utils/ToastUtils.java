/*
 * Shows XToast messages in five styles (info, success, normal, warning, error) from anywhere in
 * the app, taking either text or a string resource id, with or without a duration. Each method
 * builds the toast on XUI's global context rather than a caller's Context and shows it at once.
 * The static block configures XToast before the first toast. An error overload also takes a
 * Throwable.
 */
package com.zaltaren.driver.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * Toast吐司相关工具类
 */
public class ToastUtils {

    static {
        // A static initializer runs once, on first use of this class, so every toast shown through
        // these methods already has alpha 200 and allowQueue(false) applied.
        XToast.Config.get().setAlpha(200).allowQueue(false);
    }


    /**
     * Throwing here makes even a reflective instantiation fail, so the class is only ever used
     * through its static methods.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // ================================== show normal ==================================

    @MainThread
    public static void showInfo(@NonNull CharSequence context) {
        // Every method uses XUI.getContext() instead of a caller's Context, so these helpers work
        // from code that holds no Activity but depend on XUI having its context.
        XToast.info(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showSuccess(@NonNull CharSequence context) {
        XToast.success(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showNormal(@NonNull CharSequence context) {
        XToast.normal(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showWarning(@NonNull CharSequence context) {
        XToast.warning(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showError(@NonNull CharSequence context) {
        XToast.error(XUI.getContext(), context).show();
    }

    /**
     * In these int overloads the parameter named context is a string resource id; XToast resolves
     * it to the message text.
     */
    @MainThread
    public static void showInfo(@StringRes int context) {
        XToast.info(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showSuccess(@StringRes int context) {
        XToast.success(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showNormal(@StringRes int context) {
        XToast.normal(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showWarning(@StringRes int context) {
        XToast.warning(XUI.getContext(), context).show();
    }

    @MainThread
    public static void showError(@StringRes int context) {
        XToast.error(XUI.getContext(), context).show();
    }

    // ================================== show normal duration ==================================

    @MainThread
    public static void showInfo(@NonNull CharSequence context, int duration) {
        // These overloads pass duration to XToast unchanged; this class does not check its value.
        XToast.info(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showSuccess(@NonNull CharSequence context, int duration) {
        XToast.success(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showNormal(@NonNull CharSequence context, int duration) {
        XToast.normal(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showWarning(@NonNull CharSequence context, int duration) {
        XToast.warning(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showError(@NonNull CharSequence context, int duration) {
        XToast.error(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showInfo(@StringRes int context, int duration) {
        XToast.info(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showSuccess(@StringRes int context, int duration) {
        XToast.success(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showNormal(@StringRes int context, int duration) {
        XToast.normal(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showWarning(@StringRes int context, int duration) {
        XToast.warning(XUI.getContext(), context, duration).show();
    }

    @MainThread
    public static void showError(@StringRes int context, int duration) {
        XToast.error(XUI.getContext(), context, duration).show();
    }

    // ================================== show throwable ==================================

    @MainThread
    public static void showError(@NonNull Throwable t) {
        // Only the throwable's message text is shown, with no class name or stack trace.
        XToast.error(XUI.getContext(), t.getMessage()).show();
    }

}
