package com.zaltaren.driver.utils.gps;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.zaltaren.driver.inter.DialogBack;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Hand-written request flow for NavActivity's annotated methods (the PermissionsDispatcher
 * processor does not run in this build), using request code 4 and the call and record permissions.
 */
final class NavActivityPermissionsDispatcher {

    private static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO};
    private static final int REQUEST_CODE = 4;
    private static GrantableRequest pendingRequest;

    private NavActivityPermissionsDispatcher() {
    }

    private static final class NavActivityGrantableRequest implements GrantableRequest {

        private final WeakReference<NavActivity<?>> activityRef;
        private final DialogBack callback;

        private NavActivityGrantableRequest(NavActivity<?> target, DialogBack back) {
            activityRef = new WeakReference<>(target);
            callback = back;
        }

        @Override
        public void proceed() {
            NavActivity<?> activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
            }
        }

        @Override
        public void grant() {
            NavActivity<?> activity = activityRef.get();
            if (activity != null) {
                activity.checkPermissions(callback);
            }
        }

        @Override
        public void cancel() {
            NavActivity<?> activity = activityRef.get();
            if (activity != null) {
                activity.verifyAppKey();
            }
        }
    }

    static void checkPermissionsWithPermissionCheck(NavActivity<?> target, DialogBack back) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.checkPermissions(back);
        } else {
            pendingRequest = new NavActivityGrantableRequest(target, back);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    static void onRequestPermissionsResult(NavActivity<?> target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.cancelNotification();
            } else {
                target.verifyAppKey();
            }
            pendingRequest = null;
        }
    }
}
