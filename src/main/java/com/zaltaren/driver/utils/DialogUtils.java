package com.zaltaren.driver.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zaltaren.driver.inter.DialogBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import permissions.dispatcher.PermissionRequest;

/**
 * 通用对话框：确认、权限申请、打开系统设置
 */
public class DialogUtils {

    /**
     * 确认对话框：确认按钮回调 onOK，取消按钮回调 onCancel
     */
    public static void showConfirmDialog(Context context, String title, String content, String okText, final DialogBack back) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> back.onOK())
                .setNegativeButton("取消", (dialog, which) -> back.onCancel())
                .show();
    }

    public static void showMaterialConfirmDialog(Context context, String content, DialogBack back) {
        showConfirmDialog(context, "提示", content, "确认", back);
    }

    public static void showGetOffConfirmDialog(Context context, DialogBack back) {
        showConfirmDialog(context, "下车确认", "请确认乘客已经下车？", "乘客下车", back);
    }

    /**
     * 保险提醒：列出已到期（expired 为 true，不可取消）或即将到期的保险
     */
    public static void showInsuranceDialog(Context context, List<String> names, boolean expired, final DialogBack back) {
        String content = (expired ? "以下保险已到期，暂停接单：\n" : "以下保险即将到期，请尽快上传：\n") + StringUtils.join(names, "\n");
        new AlertDialog.Builder(context)
                .setTitle("保险提醒")
                .setMessage(content)
                .setCancelable(!expired)
                .setPositiveButton("确定", (dialog, which) -> back.onOK())
                .setNegativeButton("取消", (dialog, which) -> back.onCancel())
                .show();
    }

    /**
     * 说明为什么需要权限：允许则继续申请，拒绝则取消申请
     */
    public static void showPermissionRequestDialog(Context context, final PermissionRequest request, String message) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * 权限被永久拒绝：引导到本应用的系统设置页
     */
    public static void showPermissionSettingsDialog(final Context context, String message) {
        showSettingsDialog(context, StringUtils.defaultIfBlank(message, "权限已被拒绝，请到设置中打开APP所需权限"),
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
    }

    /**
     * 定位服务未开：引导到系统定位设置
     */
    public static void showLocationSettingsDialog(Context context, String message) {
        showSettingsDialog(context, message, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private static void showSettingsDialog(final Context context, String message, final Intent intent) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("取消", null)
                .show();
    }
}
