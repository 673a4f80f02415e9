package com.zaltaren.driver.activity.ui.wallet;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/*
 * 相机权限管理 (written by hand in the form of CarInfoPermissions; the PermissionsDispatcher
 * processor is not run in this build)
 */
final class WalletTxYhkActivityPermissions {
    private static final int REQUEST_CODE = 0;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private WalletTxYhkActivityPermissions() {
    }

    static void requestPermissions(WalletTxYhkActivity target) {
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showRationale(new CameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onPermissionResult(WalletTxYhkActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.openCameraWithPermissionCheck();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.onCameraNeverAskAgain();
        } else {
            target.onCameraDenied();
        }
    }

    private static final class CameraPermissionRequest implements GrantableRequest {
        private final WeakReference<WalletTxYhkActivity> weakTarget;

        private CameraPermissionRequest(WalletTxYhkActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void grant() {
            WalletTxYhkActivity target = this.weakTarget.get();
            if (target == null) return;
            target.openCameraWithPermissionCheck();
        }

        @Override
        public void cancel() {
            WalletTxYhkActivity target = this.weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }

        @Override
        public void proceed() {
            WalletTxYhkActivity target = this.weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }
}
