/*
 * Hosts PhbMainFragment in phb_fl_container, colours the status bar, and turns fragment callbacks
 * into swipe-back control or finishing.
 */
package com.zaltaren.driver.activity.ui.phb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySupportActivity;
import com.zaltaren.driver.base.PermissionBaseFragment;
import com.zaltaren.driver.fragment.ui.phb.PhbMainFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;

/**
 * 承载 [PhbMainFragment] 的 Activity。
 */
public class PhbActivity extends MySupportActivity implements OnLastFragmentListener {

    public static void start(final Context context) {
        context.startActivity(new Intent(context, PhbActivity.class));
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phb;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The root fragment is loaded only when no PhbMainFragment is already present, so a
        // restored instance keeps one copy instead of stacking a second.
        PermissionBaseFragment permi = findFragment(PhbMainFragment.class);
        if (permi == null) {
            loadRootFragment(R.id.phb_fl_container, PhbMainFragment.newInstance());
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back pops while more than one fragment is on the back stack and closes the activity once
        // only the root remains.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /**
     * Swipe back is turned on when the last fragment is reported as showing, and turned off
     * through onCloseBack.
     */
    @Override
    public void onLastFragment() {
        openSwipeBack();
    }

    @Override
    public void onCloseBack() {
        stopSwipeBack();
    }

    @Override
    public void onFinish() {
        finish();
    }
}
