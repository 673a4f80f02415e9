/* Stand-in for XFloatView's FloatWindowPermission (XFloatView is not served here): whether the app may draw over
   other apps (Settings.canDrawOverlays) and, when not, a dialog that leads to the system setting. */
package com.xuexiang.xfloatview.permission;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class FloatWindowPermission {
    private static final FloatWindowPermission INSTANCE = new FloatWindowPermission();

    public static FloatWindowPermission getInstance() {
        return INSTANCE;
    }

    /** null when the permission is held; otherwise the dialog now asking for it. */
    public Dialog applyFloatWindowPermission(Context context) {
        if (Settings.canDrawOverlays(context)) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setTitle("悬浮窗权限")
                .setMessage("需要开启悬浮窗权限，是否去设置？")
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("取消", null)
                .show();
    }
}
