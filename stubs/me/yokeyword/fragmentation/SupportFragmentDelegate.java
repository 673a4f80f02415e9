package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportFragmentDelegate (Fragmentation is not served here). The fragment forwards
 * its lifecycle here; this tracks when it is really seen (resumed, not hidden, visible hint, parent seen) and
 * calls onLazyInitView once and onSupportVisible/onSupportInvisible on each change. start/pop/popTo run through
 * the AndroidX FragmentManager the fragment sits in; a fragment started for a result hands setFragmentResult's
 * values to its starter's onFragmentResult when it is popped. The hook bodies here are the defaults.
 */
public class SupportFragmentDelegate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String KEY_RESULT_CODE = "fragmentation_result_code";
    private static final String KEY_RESULT_DATA = "fragmentation_result_data";

    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private boolean visible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private Bundle newBundle;
    private int resultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) throw new RuntimeException("Must extends Fragment");
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            resultCode = savedInstanceState.getInt(KEY_RESULT_CODE);
            resultData = savedInstanceState.getBundle(KEY_RESULT_DATA);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_RESULT_CODE, resultCode);
        outState.putBundle(KEY_RESULT_DATA, resultData);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        // No enter animation runs here, so it has ended at once.
        support.onEnterAnimationEnd(savedInstanceState);
    }

    public void onResume() {
        dispatchVisible(shouldBeVisible());
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        dispatchVisible(shouldBeVisible());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        dispatchVisible(shouldBeVisible());
    }

    public void onDestroyView() {
        dispatchVisible(false);
        lazyInitDone = false;
    }

    /** Popped off the stack (not torn down with the activity): the starter gets the result. */
    public void onDestroy() {
        Fragment target = fragment.getTargetFragment();
        if (fragment.isRemoving() && target instanceof ISupportFragment) {
            ((ISupportFragment) target).onFragmentResult(fragment.getTargetRequestCode(), resultCode, resultData);
        }
    }

    public boolean isSupportVisible() {
        return visible;
    }

    private boolean shouldBeVisible() {
        Fragment parent = fragment.getParentFragment();
        return fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint()
                && (!(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible());
    }

    private void dispatchVisible(boolean show) {
        if (show == visible) return;
        visible = show;
        if (!show) {
            support.onSupportInvisible();
            return;
        }
        if (!lazyInitDone) {
            lazyInitDone = true;
            support.onLazyInitView(savedState);
        }
        support.onSupportVisible();
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Back is not consumed by default: the activity handles it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    /** Kept for onNewBundle when this fragment is started again in SINGLETOP/SINGLETASK mode. */
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = support.onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** No transition animation runs here. */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs after the transactions already queued on the main thread. */
    public void enqueueAction(Runnable runnable) {
        MAIN.post(runnable);
    }

    public void hideSoftInput() {
        if (activity == null) return;
        View view = fragment.getView() != null ? fragment.getView() : activity.getWindow().getDecorView();
        inputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        inputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Loads the root fragment of this fragment's children into containerId. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        SupportHelper.add(fragment.getChildFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /** Starts toFragment over this one, in the same container. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager manager = fragment.getParentFragmentManager();
        Fragment existing = null;
        if (launchMode == ISupportFragment.SINGLETASK) {
            existing = (Fragment) SupportHelper.findFragment(manager, toFragment.getClass());
        } else if (launchMode == ISupportFragment.SINGLETOP) {
            existing = SupportHelper.topFragment(manager);
            if (existing != null && existing.getClass() != toFragment.getClass()) existing = null;
        }
        if (existing == null) {
            SupportHelper.add(manager, fragment.getId(), toFragment, true);
            return;
        }
        SupportHelper.popTo(manager, existing.getClass(), false);
        SupportFragmentDelegate delegate = ((ISupportFragment) existing).getSupportDelegate();
        Bundle args = delegate.newBundle != null ? delegate.newBundle : ((Fragment) toFragment).getArguments();
        delegate.newBundle = null;
        ((ISupportFragment) existing).onNewBundle(args);
    }

    /** Starts toFragment; when it is popped, this fragment's onFragmentResult gets requestCode and its result. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        ((Fragment) toFragment).setTargetFragment(fragment, requestCode);
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        startWithPopTo(toFragment, fragment.getClass(), true);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager manager = fragment.getParentFragmentManager();
        int containerId = fragment.getId();
        SupportHelper.popTo(manager, targetFragmentClass, includeTargetFragment);
        SupportHelper.add(manager, containerId, toFragment, true);
    }

    /** Replaces the fragments in this one's container with toFragment. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment to = (Fragment) toFragment;
        androidx.fragment.app.FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction()
                .replace(fragment.getId(), to, to.getClass().getName());
        if (addToBackStack) transaction.addToBackStack(to.getClass().getName());
        Fragmentation.getDefault().run(transaction::commit);
    }

    public void pop() {
        SupportHelper.pop(fragment.getParentFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(fragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment);
    }
}
