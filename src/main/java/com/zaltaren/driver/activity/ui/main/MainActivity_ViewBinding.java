/*
 * Binds the views of the main screen's layout to fields of MainActivity and sends their clicks to
 * its onViewClicked method. The two-argument constructor looks up each view by its resource ID
 * under a root view, stores it in the activity's field, and for clickable views installs a
 * debounced listener that calls target.onViewClicked(v), so one handler must tell clicks apart by
 * the view it receives. The parent binding runs first and binds its own part of the same activity.
 * unbind() undoes all of this, and it may run only once per binding.
 */
package com.zaltaren.driver.activity.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

/**
 * Extends the parent binding so both bindings attach to one MainActivity, and unbind() below hands
 * control back to the parent's unbind() once its own fields are cleared.
 */
public class MainActivity_ViewBinding extends MainBaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
     * detected.
     */
    private MainActivity activity;

    /**
     * Each field below keeps a view that received a click listener, so unbind() can remove that
     * listener later. Seven of them (loginOutView through cktgView) are not stored on the activity
     * at all, so these fields are the only references this class keeps to those views.
     */
    private View haveCarInfoView;
    private View userStateView;
    private View driverHeadPicView;
    private View btnJoinView;
    private View qrcodeMpdView;
    private View qrcodeSjtgView;
    private View dayWorkView;
    private View workView;
    private View offWorkView;
    private View kcOrderView;
    private View loginOutView;
    private View orderMenuView;
    private View walletMenuView;
    private View settingMenuView;
    private View loginRefreshView;
    private View phbMenuView;
    private View cktgView;

    /**
     * Uses the window's decor view as the search root, so every ID is looked up across the whole
     * window, including the drawer content.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // The parent must bind first; it receives the same target and root, so both bindings fill
        // fields of one activity.
        super(target, source);

        // Kept for unbind(); clicks use the final constructor parameter captured by each listener
        // instead.
        this.activity = target;

        // With ButterKnife's findRequiredViewAsType, a missing ID or a view of another type throws
        // IllegalStateException, and the quoted description names the field in that message, so a
        // layout change that drops or retypes a view fails here at bind time rather than later as
        // a null.
        target.noCarInfo = Utils.findRequiredViewAsType(source, R.id.main_no_car_info, "field 'noCarInfo'", ConstraintLayout.class);
        // Clickable views are found once as plain Views, then cast for the field; the same View
        // object is kept in haveCarInfoView so the listener can be removed on unbind.
        View view = Utils.findRequiredView(source, R.id.main_have_car_info, "field 'haveCarInfo' and method 'onViewClicked'");
        target.haveCarInfo = Utils.castView(view, R.id.main_have_car_info, "field 'haveCarInfo'", ConstraintLayout.class);
        haveCarInfoView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; every
        // listener here forwards the tapped view to the one onViewClicked, which must branch on
        // v's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as haveCarInfo: the cast field is typed as TextView, while userStateView
        // keeps the same object for listener removal.
        View viewUserState = Utils.findRequiredView(source, R.id.main_user_state, "field 'userState' and method 'onViewClicked'");
        target.userState = Utils.castView(viewUserState, R.id.main_user_state, "field 'userState'", TextView.class);
        userStateView = viewUserState;
        viewUserState.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.main_txt_money, "field 'txtMoney'", TextView.class);
        target.txtOrder = Utils.findRequiredViewAsType(source, R.id.main_txt_order, "field 'txtOrder'", TextView.class);
        target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.main_driverName, "field 'txtDriverName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.main_phone, "field 'txtPhone'", TextView.class);
        target.txtCarModel = Utils.findRequiredViewAsType(source, R.id.main_carModel, "field 'txtCarModel'", TextView.class);
        target.txtCarPlateNo = Utils.findRequiredViewAsType(source, R.id.main_carPlateNo, "field 'txtCarPlateNo'", TextView.class);

        // The ID and the field name keep the spelling "HeadPicUrlr"; the description string must
        // match the field name for error messages to point at the right field.
        View viewDriverHeadPic = Utils.findRequiredView(source, R.id.main_driverHeadPicUrlr, "field 'imgDriverHeadPicUrlr' and method 'onViewClicked'");
        target.imgDriverHeadPicUrlr = Utils.castView(viewDriverHeadPic, R.id.main_driverHeadPicUrlr, "field 'imgDriverHeadPicUrlr'", ImageView.class);
        driverHeadPicView = viewDriverHeadPic;
        viewDriverHeadPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgCarPicUrl = Utils.findRequiredViewAsType(source, R.id.main_carPicUrl, "field 'imgCarPicUrl'", ImageView.class);
        target.mMainPanelMoney = Utils.findRequiredViewAsType(source, R.id.main_panel_money, "field 'mMainPanelMoney'", ConstraintLayout.class);
        // The ID main_btn_jion and the field mMainBtnJion are spelled the same way; renaming one
        // in the layout without the other makes findRequiredView throw.
        View viewBtnJoin = Utils.findRequiredView(source, R.id.main_btn_jion, "field 'mMainBtnJion' and method 'onViewClicked'");
        target.mMainBtnJion = Utils.castView(viewBtnJoin, R.id.main_btn_jion, "field 'mMainBtnJion'", TextView.class);
        btnJoinView = viewBtnJoin;
        viewBtnJoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views: they get fields but no listener, so unbind() only nulls them.
        target.mHomeDrawerLayou = Utils.findRequiredViewAsType(source, R.id.home_drawerLayout, "field 'mHomeDrawerLayou'", DrawerLayout.class);
        target.mllMenuYwlx = Utils.findRequiredViewAsType(source, R.id.ll_menu_ywlx, "field 'mllMenuYwlx'", XUILinearLayout.class);
        target.mLlMenuLxdls = Utils.findRequiredViewAsType(source, R.id.ll_menu_lxdls, "field 'mLlMenuLxdls'", TextView.class);
        target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", ConstraintLayout.class);
        target.mYwlxVal = Utils.findRequiredViewAsType(source, R.id.txt_ywlx_val, "field 'mYwlxVal'", TextView.class);
        target.mSsdlVal = Utils.findRequiredViewAsType(source, R.id.txt_ssdl_val, "field 'mSsdlVal'", TextView.class);
        target.mMainPanelKsOrder = Utils.findRequiredViewAsType(source, R.id.main_panel_ksorder, "field 'mMainPanelKsOrder'", ConstraintLayout.class);
        target.mMainPanelSjtg = Utils.findRequiredViewAsType(source, R.id.main_panel_sjtg, "field 'mMainPanelSjtg'", ConstraintLayout.class);

        // Both QR code images are clickable and typed ImageView; a layout change to another view
        // type would fail in castView.
        View viewQrcodeMpd = Utils.findRequiredView(source, R.id.img_qrcodempd, "field 'mImgQrcodeMpd' and method 'onViewClicked'");
        target.mImgQrcodeMpd = Utils.castView(viewQrcodeMpd, R.id.img_qrcodempd, "field 'mImgQrcodeMpd'", ImageView.class);
        qrcodeMpdView = viewQrcodeMpd;
        viewQrcodeMpd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewQrcodeSjtg = Utils.findRequiredView(source, R.id.img_qrcod_sjtg, "field 'mImgQrcodSjtg' and method 'onViewClicked'");
        target.mImgQrcodSjtg = Utils.castView(viewQrcodeSjtg, R.id.img_qrcod_sjtg, "field 'mImgQrcodSjtg'", ImageView.class);
        qrcodeSjtgView = viewQrcodeSjtg;
        viewQrcodeSjtg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mDyljdds = Utils.findRequiredViewAsType(source, R.id.main_txt_dyljdds, "field 'mDyljdds'", TextView.class);
        target.mDyljmoney = Utils.findRequiredViewAsType(source, R.id.main_txt_dyljmoney, "field 'mDyljmoney'", TextView.class);
        target.mDyd = Utils.findRequiredViewAsType(source, R.id.main_txt_dyd, "field 'mDyd'", TextView.class);
        target.mDyy = Utils.findRequiredViewAsType(source, R.id.main_txt_dyy, "field 'mDyy'", TextView.class);
        target.mMy2 = Utils.findRequiredViewAsType(source, R.id.main_txt_my2, "field 'mMy2'", TextView.class);
        target.mMy1 = Utils.findRequiredViewAsType(source, R.id.main_txt_my1, "field 'mMy1'", TextView.class);
        // The four buttons from here to btnKcOrder are bound as Button and are clickable, so each
        // gets both a field and a stored view for unbind.
        View viewDayWork = Utils.findRequiredView(source, R.id.main_btn_daywork, "field 'btnDayWork' and method 'onViewClicked'");
        target.btnDayWork = Utils.castView(viewDayWork, R.id.main_btn_daywork, "field 'btnDayWork'", Button.class);
        dayWorkView = viewDayWork;
        viewDayWork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewWork = Utils.findRequiredView(source, R.id.main_btn_kc_work, "field 'btnWork' and method 'onViewClicked'");
        target.btnWork = Utils.castView(viewWork, R.id.main_btn_kc_work, "field 'btnWork'", Button.class);
        workView = viewWork;
        viewWork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewOffWork = Utils.findRequiredView(source, R.id.main_btn_kc_offwork, "field 'btnOffWork' and method 'onViewClicked'");
        target.btnOffWork = Utils.castView(viewOffWork, R.id.main_btn_kc_offwork, "field 'btnOffWork'", Button.class);
        offWorkView = viewOffWork;
        viewOffWork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewKcOrder = Utils.findRequiredView(source, R.id.main_btn_kc_order, "field 'btnKcOrder' and method 'onViewClicked'");
        target.btnKcOrder = Utils.castView(viewKcOrder, R.id.main_btn_kc_order, "field 'btnKcOrder'", Button.class);
        kcOrderView = viewKcOrder;
        viewKcOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Drawer menu header views; the head picture is typed RadiusImageView, so the layout must
        // use that class or a subclass.
        target.mLlMenuHeadPic = Utils.findRequiredViewAsType(source, R.id.ll_menu_driverHeadPicUrlr, "field 'mLlMenuHeadPic'", RadiusImageView.class);
        target.mLlMenuName = Utils.findRequiredViewAsType(source, R.id.ll_menu_driverName, "field 'mLlMenuName'", TextView.class);
        target.mLlMenuPhone = Utils.findRequiredViewAsType(source, R.id.ll_menu_phone, "field 'mLlMenuPhone'", TextView.class);
        target.mLlMenuState = Utils.findRequiredViewAsType(source, R.id.ll_menu_state, "field 'mLlMenuState'", TextView.class);

        // From here on, views are bound only for clicks: the description mentions just the method,
        // no field is set on the activity, and the stored View is the only handle kept for
        // cleanup.
        View viewLoginOut = Utils.findRequiredView(source, R.id.main_login_out, "method 'onViewClicked'");
        loginOutView = viewLoginOut;
        viewLoginOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewOrderMenu = Utils.findRequiredView(source, R.id.ll_menu_order, "method 'onViewClicked'");
        orderMenuView = viewOrderMenu;
        viewOrderMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewWalletMenu = Utils.findRequiredView(source, R.id.ll_menu_wallet, "method 'onViewClicked'");
        walletMenuView = viewWalletMenu;
        viewWalletMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSettingMenu = Utils.findRequiredView(source, R.id.ll_menu_setting, "method 'onViewClicked'");
        settingMenuView = viewSettingMenu;
        viewSettingMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewLoginRefresh = Utils.findRequiredView(source, R.id.main_login_refresh, "method 'onViewClicked'");
        loginRefreshView = viewLoginRefresh;
        viewLoginRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewPhbMenu = Utils.findRequiredView(source, R.id.ll_menu_phb, "method 'onViewClicked'");
        phbMenuView = viewPhbMenu;
        viewPhbMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last click-only view; with it there are 17 views in total whose clicks go to
        // onViewClicked.
        View viewCktg = Utils.findRequiredView(source, R.id.sjtg_cktg, "method 'onViewClicked'");
        cktgView = viewCktg;
        viewCktg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the activity's view references and click listeners so the views and the activity no
     * longer reference each other through this binding.
     */
    @Override
    public void unbind() {
        // Copies the field locally so it can be nulled before the clearing starts.
        MainActivity target = activity;
        // Throws on a second call, since the activity reference is cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call to unbind() hits the check above even if the clearing
        // below were to fail.
        activity = null;

        // Nulls all 37 fields set on the activity in the constructor; the seven click-only views
        // have no field and are handled only in the listener block below.
        target.noCarInfo = null;
        target.haveCarInfo = null;
        target.userState = null;
        target.txtMoney = null;
        target.txtOrder = null;
        target.txtDriverName = null;
        target.txtPhone = null;
        target.txtCarModel = null;
        target.txtCarPlateNo = null;
        target.imgDriverHeadPicUrlr = null;
        target.imgCarPicUrl = null;
        target.mMainPanelMoney = null;
        target.mMainBtnJion = null;
        target.mHomeDrawerLayou = null;
        target.mllMenuYwlx = null;
        target.mLlMenuLxdls = null;
        target.mLlMenu = null;
        target.mYwlxVal = null;
        target.mSsdlVal = null;
        target.mMainPanelKsOrder = null;
        target.mMainPanelSjtg = null;
        target.mImgQrcodeMpd = null;
        target.mImgQrcodSjtg = null;
        target.mDyljdds = null;
        target.mDyljmoney = null;
        target.mDyd = null;
        target.mDyy = null;
        target.mMy2 = null;
        target.mMy1 = null;
        target.btnDayWork = null;
        target.btnWork = null;
        target.btnOffWork = null;
        target.btnKcOrder = null;
        target.mLlMenuHeadPic = null;
        target.mLlMenuName = null;
        target.mLlMenuPhone = null;
        target.mLlMenuState = null;

        // Each stored clickable view gets its listener removed before the field is nulled, so a
        // late click cannot reach onViewClicked through a view that outlives this binding.
        haveCarInfoView.setOnClickListener(null);
        haveCarInfoView = null;
        userStateView.setOnClickListener(null);
        userStateView = null;
        driverHeadPicView.setOnClickListener(null);
        driverHeadPicView = null;
        btnJoinView.setOnClickListener(null);
        btnJoinView = null;
        qrcodeMpdView.setOnClickListener(null);
        qrcodeMpdView = null;
        qrcodeSjtgView.setOnClickListener(null);
        qrcodeSjtgView = null;
        dayWorkView.setOnClickListener(null);
        dayWorkView = null;
        workView.setOnClickListener(null);
        workView = null;
        offWorkView.setOnClickListener(null);
        offWorkView = null;
        kcOrderView.setOnClickListener(null);
        kcOrderView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        orderMenuView.setOnClickListener(null);
        orderMenuView = null;
        walletMenuView.setOnClickListener(null);
        walletMenuView = null;
        settingMenuView.setOnClickListener(null);
        settingMenuView = null;
        loginRefreshView.setOnClickListener(null);
        loginRefreshView = null;
        phbMenuView.setOnClickListener(null);
        phbMenuView = null;
        cktgView.setOnClickListener(null);
        cktgView = null;

        // The parent's unbind runs last, after this class's views are released, reversing the
        // order the constructor used.
        super.unbind();
    }
}
