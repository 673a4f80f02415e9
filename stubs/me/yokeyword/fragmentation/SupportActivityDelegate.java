package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportActivityDelegate (Fragmentation is not served here), for the app's
 * MySupportActivity: loads its root fragment into a container of the activity (one back-stack entry) and pops
 * its back stack. Back goes first to the top fragment's onBackPressedSupport, then to the activity's, whose
 * default pops above the root or closes the activity. No transition animation runs, so touches are never held.
 */
public class SupportActivityDelegate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) throw new RuntimeException("Must extends FragmentActivity");
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public void onBackPressed() {
        Fragment top = SupportHelper.topFragment(activity.getSupportFragmentManager());
        if (!(top instanceof ISupportFragment) || !((ISupportFragment) top).onBackPressedSupport()) {
            support.onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.add(activity.getSupportFragmentManager(), containerId, toFragment, true);
    }

    public void pop() {
        SupportHelper.pop(activity.getSupportFragmentManager());
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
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

    public void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
