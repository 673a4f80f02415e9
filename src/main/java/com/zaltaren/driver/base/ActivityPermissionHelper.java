/*
 * Drives the runtime request for five location, phone-state and storage permissions on behalf of a
 * PermissionBaseActivity. The activity calls checkPermissions when its own check fails, and
 * forwards onRequestPermissionsResult to handlePermissionResult. Between those two calls the
 * outstanding request is kept in the static pendingRequest, so one request is tracked at a time
 * across all activities and a newer call replaces an older one. A full grant calls back into the
 * activity's checkPermissions with the original callback. A denial goes to the activity's toast or
 * settings-dialog handler.
 */
package com.zaltaren.driver.base;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.inter.DialogBack;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ActivityPermissionHelper {

    /**
     * These are the same five permissions that PermissionBaseActivity.checkPermissions tests one
     * by one; if the two lists drift apart, a full grant here need not pass that check.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * handlePermissionResult acts only on code 3, so results carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 3;
    private static GrantableRequest pendingRequest;

    private ActivityPermissionHelper() {
    }

    private static final class ActivityGrantableRequest<P extends BasePresenter> implements GrantableRequest {

        /**
         * The reference is weak so the static pendingRequest does not keep an activity reachable;
         * each method below returns silently once the referent is gone.
         */
        private final WeakReference<PermissionBaseActivity<P>> activityRef;
        private final DialogBack callback;

        private ActivityGrantableRequest(final PermissionBaseActivity<P> target, DialogBack back) {
            activityRef = new WeakReference<>(target);
            callback = back;
        }

        @Override
        public void proceed() {
            final PermissionBaseActivity<P> activity =
                    activityRef.get();
            if (activity == null) {
                return;
            }
            // This issues the same system request as checkPermissions, so its result also arrives
            // with code 3.
            ActivityCompat.requestPermissions(
                    activity, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void grant() {
            final PermissionBaseActivity<P> activity =
                    activityRef.get();
            if (activity == null) {
                return;
            }
            // Reruns the activity's check with the saved callback; with every permission now held,
            // it goes on to the GPS test and ends in onOK or onCancel.
            activity.checkPermissions(callback);
        }

        @Override
        public void cancel() {
            final PermissionBaseActivity<P> activity =
                    activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling from the rationale dialog is handled exactly like a denial.
            activity.verifyAppKey();
        }
    }

    static <P extends BasePresenter> void checkPermissions(
            PermissionBaseActivity<P> target, DialogBack back) {
        // When every permission is already held, the activity's own check passes, so control does
        // not come back here.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.checkPermissions(back);
        } else {
            pendingRequest =
                    new ActivityGrantableRequest<>(target, back);
            if (PermissionUtils.shouldShowRequestPermissionRationale(
                    target, PERMISSIONS)) {
                target.showRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(
                        target, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    static <P extends BasePresenter> void handlePermissionResult(
            PermissionBaseActivity<P> target, final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // If no rationale may be shown right after a denial, the user has blocked
                    // further prompts, so the settings dialog opens; otherwise only the denial
                    // toast is shown.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            target, PERMISSIONS)) {
                        target.cancelNotification();
                    } else {
                        target.verifyAppKey();
                    }
                }
                // The request is cleared whichever branch ran, so a later result cannot grant a
                // stale request.
                pendingRequest = null;
                break;
        }
    }
}
