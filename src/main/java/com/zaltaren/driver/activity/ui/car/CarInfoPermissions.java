/*
 * Gates the certificate photo step of CarInfoActivity behind camera and storage permissions.
 * performWithPermissions either runs the photo step at once or stores a pending request and asks
 * for permission. The request is asked for directly or through the activity's rationale. The
 * activity must forward its permission result to handlePermissionResult, which runs or drops the
 * stored request. Both methods share the static pendingRequest.
 */
package com.zaltaren.driver.activity.ui.car;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/*
 * 权限管理
 */
final class CarInfoPermissions {
    //权限请求标记
    private static final int REQUEST_CODE = 0;
    //权限数组
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Holds at most one waiting request; a new call to performWithPermissions replaces any earlier
     * one.
     */
    private static GrantableRequest pendingRequest;

    private CarInfoPermissions() {
    }

    /*
     * 已有权限时直接执行，否则请求权限
     */
    static void performWithPermissions(CarInfoActivity target, int step, int sectionNum) {
        // All three permissions must already be held to skip the request and take the photo right
        // away.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.takeCertificatePhoto(step, sectionNum);
            return;
        }
        // The step and sectionNum are saved so the same photo call can be replayed once permission
        // is granted.
        pendingRequest = new CarInfoPermissionRequest(target,  step,  sectionNum);
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            // The activity receives the request and can call proceed to ask the system, or cancel
            // to fall back to verifyAppKey.
            target.showRationale(pendingRequest);
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }

    /*
     * 处理权限请求结果
     */
    static void handlePermissionResult(CarInfoActivity target, int requestCode, int[] grantResults) {
        // Results with any request code other than REQUEST_CODE (0) are ignored and leave the
        // pending request in place.
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // If no rationale should be shown after a denial, cancelNotification is
                    // called; otherwise verifyAppKey is called.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.cancelNotification();
                    } else {
                        target.verifyAppKey();
                    }
                }
                // Cleared after every result for this code, granted or denied, so a later result
                // cannot replay an old request.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class CarInfoPermissionRequest implements GrantableRequest {
        /**
         * A weak reference keeps the statically held request from keeping the activity alive; each
         * callback does nothing if the activity is already gone.
         */
        private final WeakReference<CarInfoActivity> weakTarget;
        private final int step;
       private final int sectionNum;

        private CarInfoPermissionRequest(CarInfoActivity target, int step, int sectionNum) {
            this.weakTarget = new WeakReference<>(target);
              this.step = step;
            this.sectionNum = sectionNum;
        }

        @Override
        public void grant() {
            CarInfoActivity target = this.weakTarget.get();
            if (target == null) return;
            target.takeCertificatePhoto(this.step, this.sectionNum);
        }

        @Override
        public void cancel() {
            CarInfoActivity target = this.weakTarget.get();
            if (target == null) return;
            target.verifyAppKey();
        }

        @Override
        public void proceed() {
            CarInfoActivity target = this.weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }
}
