/*
 * Connects MainBaseActivity's menu and drawer fields to views found under a root view, and routes
 * clicks on seven menu entries to target.onViewClicked. The constructor looks up every view by id
 * and assigns the typed views straight into the activity's fields. It keeps the clickable views in
 * its own fields so that unbind can detach their listeners. unbind may run only once; afterwards
 * the activity's bound fields are null and the clickable views have no listeners.
 */
package com.zaltaren.driver.activity.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MainBaseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MainBaseActivity target;

    /**
     * Kept only so unbind can remove the click listener each of these views holds.
     */
    private View viewWallet;
    private View viewSetting;
    private View viewPhb;
    private View viewOrder;
    private View viewLineAaa;
    private View viewLineC;
    private View viewLineYszc;

    @UiThread
    public MainBaseActivity_ViewBinding(MainBaseActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout. The content view must therefore be set before this runs, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainBaseActivity_ViewBinding(final MainBaseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has the wrong type. The layout must therefore contain each id with
        // the declared class.
        target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", ConstraintLayout.class);
        target.mHomeDrawerLayou = Utils.findRequiredViewAsType(source, R.id.home_drawerLayout, "field 'mHomeDrawerLayou'", DrawerLayout.class);
        target.mLlMenuHeadPic = Utils.findRequiredViewAsType(source, R.id.ll_menu_driverHeadPicUrlr, "field 'mLlMenuHeadPic'", RadiusImageView.class);
        target.mLlMenuName = Utils.findRequiredViewAsType(source, R.id.ll_menu_driverName, "field 'mLlMenuName'", TextView.class);
        target.mLlMenuPhone = Utils.findRequiredViewAsType(source, R.id.ll_menu_phone, "field 'mLlMenuPhone'", TextView.class);
        target.mLlMenuState = Utils.findRequiredViewAsType(source, R.id.ll_menu_state, "field 'mLlMenuState'", TextView.class);
        target.mLlMenuLxdls = Utils.findRequiredViewAsType(source, R.id.ll_menu_lxdls, "field 'mLlMenuLxdls'", TextView.class);

        target.mYwlxVal = Utils.findRequiredViewAsType(source, R.id.txt_ywlx_val, "field 'mYwlxVal'", TextView.class);
        target.mSsdlVal = Utils.findRequiredViewAsType(source, R.id.txt_ssdl_val, "field 'mSsdlVal'", TextView.class);

        // All seven entries share onViewClicked, so the activity tells them apart by the view
        // passed in. DebouncingOnClickListener drops clicks that come too quickly after an earlier
        // one.
        viewWallet = Utils.findRequiredView(source, R.id.ll_menu_wallet, "method 'onViewClicked'");
        viewWallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSetting = Utils.findRequiredView(source, R.id.ll_menu_setting, "method 'onViewClicked'");
        viewSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewPhb = Utils.findRequiredView(source, R.id.ll_menu_phb, "method 'onViewClicked'");
        viewPhb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewOrder = Utils.findRequiredView(source, R.id.ll_menu_order, "method 'onViewClicked'");
        viewOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLineAaa = Utils.findRequiredView(source, R.id.ll_menu_line_aaa, "method 'onViewClicked'");
        viewLineAaa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLineC = Utils.findRequiredView(source, R.id.ll_menu_line_c, "method 'onViewClicked'");
        viewLineC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewLineYszc = Utils.findRequiredView(source, R.id.ll_menu_line_yszc, "method 'onViewClicked'");
        viewLineYszc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainBaseActivity target = this.target;
        // A second unbind call fails here rather than reaching the view fields below, which would
        // already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the resets below, so any later call sees this binding as released.
        this.target = null;

        target.mLlMenu = null;
        target.mHomeDrawerLayou = null;
        target.mLlMenuHeadPic = null;
        target.mLlMenuName = null;
        target.mLlMenuPhone = null;
        target.mLlMenuState = null;
        target.mLlMenuLxdls = null;

        target.mYwlxVal = null;
        target.mSsdlVal = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the activity after unbinding.
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewPhb.setOnClickListener(null);
        viewPhb = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewLineAaa.setOnClickListener(null);
        viewLineAaa = null;
        viewLineC.setOnClickListener(null);
        viewLineC = null;
        viewLineYszc.setOnClickListener(null);
        viewLineYszc = null;
    }
}
