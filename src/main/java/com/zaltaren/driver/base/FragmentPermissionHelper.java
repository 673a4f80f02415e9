/*
 * Fragment-side counterpart of the activity helper, covering seven permissions, which adds
 * call-phone and record-audio. PermissionBaseFragment.checkPermissions calls it when a permission
 * is missing, and the fragment's onRequestPermissionsResult forwards to handlePermissionResult. A
 * missing permission stores a FragmentGrantableRequest in the static pendingRequest, then either
 * shows the fragment's rationale or asks through Fragment.requestPermissions. A full grant reruns
 * the fragment's check with the saved callback, and a denial goes to the never-ask-again or denied
 * handler.
 */
package com.zaltaren.driver.base;

import android.Manifest;

import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.inter.DialogBack;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FragmentPermissionHelper {

    /**
     * Code 1 keeps these results apart from the activity helper's code 3.
     */
    private static final int REQUEST_CODE = 1;
    private static GrantableRequest pendingRequest;
    /**
     * Only membership matters, not order; keep these seven in step with the annotations and
     * checkSelfPermission chain in PermissionBaseFragment.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    private FragmentPermissionHelper() {
    }

    private static final class FragmentGrantableRequest<P extends BasePresenter> implements GrantableRequest {

        /**
         * The weak reference lets a destroyed fragment be collected while the request is still
         * stored; each method below then does nothing.
         */
        private final WeakReference<PermissionBaseFragment<P>> fragmentRef;
        private final DialogBack callback;

        private FragmentGrantableRequest(final PermissionBaseFragment<P> fragment, DialogBack back) {
            this.fragmentRef = new WeakReference<>(fragment);
            callback = back;
        }

        @Override
        public void proceed() {
            final PermissionBaseFragment<P> fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Asking through the fragment rather than its activity routes the result to
            // PermissionBaseFragment.onRequestPermissionsResult.
            fragment.requestPermissions(PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void grant() {
            final PermissionBaseFragment<P> fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // With all seven permissions now held, the fragment's check goes on to its GPS and
            // floating-window tests.
            fragment.checkPermissions(callback);
        }

        @Override
        public void cancel() {
            final PermissionBaseFragment<P> fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Cancelling from the rationale dialog is handled the same as a denial.
            fragment.onPermissionDenied();
        }
    }

    static <P extends BasePresenter> void checkPermissions(final PermissionBaseFragment<P> target, DialogBack back) {
        // Held permissions are read through the host activity, so the fragment must be attached
        // here; the rationale test below uses the fragment itself.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSIONS)) {
            target.checkPermissions(back);
        } else {
            pendingRequest = new FragmentPermissionHelper.FragmentGrantableRequest<P>(target, back);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showRationale(pendingRequest);
            } else {
                target.requestPermissions(
                        PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    static <P extends BasePresenter> void handlePermissionResult(
            final PermissionBaseFragment<P> target, final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // No rationale after a denial means further prompts are blocked, so the
                    // settings dialog is shown instead of the denial toast.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.onPermissionNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                // The request is cleared on every code-1 result, granted or not.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }
}
