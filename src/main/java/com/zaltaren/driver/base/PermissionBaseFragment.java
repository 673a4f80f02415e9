/*
 * Base fragment combining the runtime-permission gate with the Fragmentation library's
 * support-fragment behaviour. checkPermissions tests seven permissions against the host activity
 * cached in onAttach, then location services and the floating-window permission. It answers the
 * DialogBack with onOK only when all pass. Missing permissions start a request through
 * FragmentPermissionHelper; its result returns through onRequestPermissionsResult and, on a full
 * grant, reruns checkPermissions. The ISupportFragment methods, navigation helpers and lifecycle
 * callbacks all forward to a single SupportFragmentDelegate built from this fragment, which also
 * supplies the cached activity.
 */
package com.zaltaren.driver.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.player.mvplibrary.base.BaseFragment;
import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xfloatview.permission.FloatWindowPermission;
import com.xuexiang.xutil.net.NetworkUtils;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * fragment 权限获取
 */
@RuntimePermissions
public abstract class PermissionBaseFragment<P extends BasePresenter> extends BaseFragment<P> implements ISupportFragment {
    /**
     * A field initializer builds it during construction, so it exists before any lifecycle
     * callback forwards to it.
     */
    final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);
    /**
     * It is null until onAttach runs, and checkPermissions passes it to every ContextCompat call.
     */
    protected FragmentActivity activity;


    /**
     * fragment 相关的权限申请
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求返回权限
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        // Results whose code is not 1 fall through the helper's default branch with no effect.
        FragmentPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }


    /**
     * 在绑定时获取上下文
     *
     * @param activity 活动
     */
    @Override
    public void onAttach(Activity activity) {
        // super runs first, then the delegate attaches, and the activity is read from the delegate
        // rather than from the parameter.
        super.onAttach(activity);
        supportDelegate.onAttach(activity);
        this.activity = supportDelegate.getActivity();//获取上下文
    }


    /**
     * 权限请求失败
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void onPermissionDenied() {
        // Reached on a plain denial or a cancelled rationale dialog; it shows a toast and calls no
        // DialogBack.
        ToastUtils.showError("无法获得权限,导航公里数会不正确，影响计费");
    }

    /**
     * 不再提醒
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    void onPermissionNeverAskAgain() {
        // Used when a denial leaves no rationale to show, so the user is sent to the settings
        // screen.
        DialogUtils.showPermissionSettingsDialog(mContext, null);
    }

    /**
     * 权限提醒
     *
     * @param request 权限请求
     */
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void showRationale(final PermissionRequest request) {
        // Called by the helper with its pending request, whose proceed asks again through the
        // fragment with code 1.
        DialogUtils.showPermissionRequestDialog(mContext, request, "需要读取APP定位权限，存储权限，进行快速派单");
    }

    /**
     * 权限检查
     *
     * @param back 回调
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO})
    protected void checkPermissions(DialogBack back) {
        // This makes seven checks, two more than the activity version: call-phone and
        // record-audio.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) //如果获取所有权限
        {
            boolean success = NetworkUtils.isGpsEnabled();//获取定位服务是否开启
            if (!success) {//如果没有开启
                DialogUtils.showLocationSettingsDialog(mContext, "正常使用APP功能，需要打开手机定位服务");//弹窗提醒
                // A GPS failure is reported before the floating-window test is reached.
                back.onCancel(); //执行回调
            } else if (FloatWindowPermission.getInstance().applyFloatWindowPermission(mContext) != null)//如果悬浮窗权限没有获取
            {
                // A non-null result from applyFloatWindowPermission is treated as a failure, the
                // same as GPS being off.
                back.onCancel();//执行回调
            } else {//均满足条件
                // Success requires that the permissions, GPS and floating-window tests all pass.
                back.onOK();//执行回调
            }
        } else//如果没有全部获取
        {
            // The caller hears onCancel right after the request starts; onOK can come only from
            // the rerun after a full grant.
            FragmentPermissionHelper.checkPermissions(this, back);//请求权限
            back.onCancel();//执行回调
        }
    }

    @Deprecated
    @Override
    public void enqueueAction(Runnable runnable) {
        // Forwards like the other ISupportFragment methods, despite being marked deprecated here.
        supportDelegate.enqueueAction(runnable);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // The animator is built by the delegate, so overriding this in a subclass replaces the
        // delegate's default.
        return supportDelegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Receives results addressed to this fragment, the counterpart of startForResult further
        // down.
        supportDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        supportDelegate.onNewBundle(args);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        supportDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The delegate's answer is returned unchanged to whoever dispatches the back press.
        return supportDelegate.onBackPressedSupport();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        supportDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        // Exposes the same delegate that every method in this class forwards to.
        return supportDelegate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Lazy initialisation is driven by the delegate's onLazyInitView, not by the fragment
        // itself.
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        supportDelegate.onSupportInvisible();
    }

    @Override
    public final boolean isSupportVisible() {
        // Because the method is final, subclasses cannot change how visibility is reported; the
        // answer always comes from the delegate.
        return supportDelegate.isSupportVisible();
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Transition animations come from the delegate rather than from the framework default.
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        supportDelegate.putNewBundle(newBundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // For save, create and activity-created, super runs before the delegate.
        supportDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The delegate gets the same saved state after the fragment's own handling.
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // On destroy, the delegate runs before super, the reverse of the creation callbacks; keep
        // this order when editing.
        supportDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This follows the same delegate-first order as onDestroyView.
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume notify the delegate after super.
        supportDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints reach the delegate after the framework has recorded them.
        supportDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show changes follow the same super-then-delegate order.
        supportDelegate.onHiddenChanged(hidden);
    }


    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        // Both keyboard helpers are protected so that only subclasses use them.
        supportDelegate.hideSoftInput();
    }

    /**
     * 显示软键盘
     *
     * @param view 只从view中显示
     */
    protected void showSoftInput(final View view) {
        supportDelegate.showSoftInput(view);
    }


    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        // Places toFragment as the root inside a container of this fragment's view; the
        // four-argument overload below also controls back stack and animation.
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * 启动
     *
     * @param toFragment Fragment
     */
    public void start(ISupportFragment toFragment) {
        // Navigation is handled by the delegate, starting from this fragment.
        supportDelegate.start(toFragment);
    }

    /**
     * 启动返回消息
     *
     * @param toFragment  目指fragment
     * @param requestCode 请求代码
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        // The target's result comes back to this fragment's onFragmentResult, which also forwards
        // to the delegate.
        supportDelegate.startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        supportDelegate.startWithPop(toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        supportDelegate.replaceFragment(toFragment, addToBackStack);
    }

    public void pop() {
        // Pops through the delegate rather than calling the fragment manager directly.
        supportDelegate.pop();
    }

    /**
     * @param targetFragmentClass   目标fragment 类
     * @param includeTargetFragment 需要pop出去的目标fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // includeTargetFragment decides whether the fragment of the target class is popped as
        // well.
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }


    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        supportDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnim);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        // launchMode is passed to the delegate unchanged.
        supportDelegate.start(toFragment, launchMode);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches this fragment's child fragment manager, not the activity's, and returns what
        // SupportHelper finds.
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

}
