/*
 * Base activity that gates app features on five runtime permissions, enabled location services and
 * an accepted user agreement. Subclasses call checkPermissions with a DialogBack, which answers
 * onOK when all are in place and onCancel otherwise. When permissions are missing, it also starts
 * a request through ActivityPermissionHelper. The system result returns through
 * onRequestPermissionsResult, and on a full grant the helper calls checkPermissions again with the
 * same callback. A caller can therefore receive onCancel first and onOK later. The
 * PermissionsDispatcher annotations list the same five permissions as the helper.
 */
package com.zaltaren.driver.base;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.activity.base.MyBaseActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xutil.net.NetworkUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 安全权限获取类
 */
@RuntimePermissions
public abstract class PermissionBaseActivity<P extends BasePresenter> extends MyBaseActivity<P> {

    /**
     * APP需要的权限
     *
     * @param back 权限获取回调
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void checkPermissions(DialogBack back) {
        // When the agreement flag is false, neither onOK nor onCancel is called, so the caller
        // gets no answer at all.
        boolean accept = DriverCache.isProtocolAccepted();
        if (!accept) return;//如果没有同意协议，直接return
        // All five must be granted; a single missing permission sends control to the request
        // branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            boolean success = NetworkUtils.isGpsEnabled();//获取定位服务状态
            if (!success) {
                DialogUtils.showLocationSettingsDialog(mContext, "正常使用APP功能，需要打开手机定位服务");
                // Location services being off counts as failure even when every permission is
                // held.
                back.onCancel();//直接执行失败回调
            } else {
                back.onOK();//直接执行接口回调
            }
        } else {
            // The helper shows either a rationale or the system prompt; either way the caller
            // hears onCancel now, and a later full grant reruns this method.
            ActivityPermissionHelper.checkPermissions(this, back);
            back.onCancel();
        }
    }

    /**
     * 权限申请
     *
     * @param request 接口回调
     */
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        // Receives the helper's pending request. Its proceed asks the system again with code 3,
        // and its cancel ends in verifyAppKey.
        DialogUtils.showPermissionRequestDialog(mContext, request, "需要读取APP定位权限，存储权限，进行快速派单");
    }

    /**
     * 权限被拒绝
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void verifyAppKey() {
        // Reached on a plain denial or a cancelled rationale; it only shows an error toast and
        // calls no DialogBack.
        ToastUtils.showError("无法获得权限,APP部分能功使用将受影响");
    }

    /**
     * 不在提示的设置
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void cancelNotification() {
        // Reached when a denial leaves no rationale to show; it points the user to the settings
        // screen.
        DialogUtils.showPermissionSettingsDialog(mContext, null);
    }

    /**
     * 权限请求回调
     *
     * @param requestCode  请求代码
     * @param permissions  权限名称
     * @param grantResults 回调结果
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        // Every result is handed over unchanged; the helper acts only on code 3.
        ActivityPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
