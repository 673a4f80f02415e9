/*
 * Base class for the driver home screens: it runs the side drawer menu with the driver's profile,
 * handles the back key, and decides whether the driver may take orders. Subclasses supply
 * driverHomeInfo and refreshHomeData. The menu, the profile view and the restriction checks all
 * read driverHomeInfo, which nothing in this class assigns. Insurance answers arrive
 * asynchronously through onInsuranceTimes, which fills the two name lists and the ordersPaused
 * flag that checkDriverRestrictions later reads. The QR code helpers report image availability
 * over RxBus and show a dialog that can save the image; showQrCodeDialog must run before
 * updateQrCodeView.
 */
package com.zaltaren.driver.activity.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.bean.InsuranceTime;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.DriverTitleReason;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.hisorder.HisOrderActivity;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.activity.ui.phb.PhbActivity;
import com.zaltaren.driver.activity.ui.schedule.ScheduleActivity;
import com.zaltaren.driver.activity.ui.set.SettingActivity;
import com.zaltaren.driver.activity.ui.wallet.WalletActivity;
import com.zaltaren.driver.base.PermissionBaseActivity;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.startup.AppUpdater;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.system.PhoneUtils;

import io.reactivex.functions.Consumer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * App 首页基类
 *
 */
public abstract class MainBaseActivity<P extends BasePresenter> extends PermissionBaseActivity<P>
        implements ClickUtils.OnClick2ExitListener {

    /**
     * Root drawer layout. drawerListener is registered on it in initView and removed in onDestroy,
     * and tryCloseDrawer closes and queries its START drawer.
     */
    @BindView(R.id.home_drawerLayout)
    DrawerLayout mHomeDrawerLayou;

    @BindView(R.id.ll_menu_driverHeadPicUrlr)
    RadiusImageView mLlMenuHeadPic;
    @BindView(R.id.ll_menu_driverName)
    TextView mLlMenuName;
    @BindView(R.id.ll_menu_phone)
    TextView mLlMenuPhone;
    @BindView(R.id.ll_menu_state)
    TextView mLlMenuState;
    @BindView(R.id.ll_menu_lxdls)
    TextView mLlMenuLxdls;
    @BindView(R.id.ll_menu)
    ConstraintLayout mLlMenu;
    @BindView(R.id.txt_ssdl_val)
    TextView mSsdlVal;
    @BindView(R.id.txt_ywlx_val)
    TextView mYwlxVal;
    /**
     * Driver profile and status that gate the menu, the restriction checks and the profile view.
     * Nothing in this class assigns it, so each reader here must cope with it still being null.
     */
    protected DriverHomeInfo driverHomeInfo;

    /**
     * Kept so updateQrCodeView can find the image view inside the dialog. It stays null until
     * showQrCodeDialog first runs.
     */
    private MaterialDialog qrCodeDialog;
    //司机被封号原因
    protected MaterialDialog reasonDialog;

    /**
     * Holds the last renewal dialog so checkRenewalOverdue can dismiss it before building a new
     * one, which keeps the dialogs from stacking.
     */
    protected MaterialDialog renewDialog;

    /**
     * Set to true by onInsuranceTimes when any insurance has expired, and back to false when none
     * has or when the status check fails. checkDriverRestrictions reads it to block taking orders.
     */
    protected boolean ordersPaused = false;
    // 存储保险到期的文案
    protected List<String> expiredInsuranceNames = new ArrayList<>();
    /**
     * Entries of the form name plus day count plus suffix, for insurances that expire in 0 to 29
     * days.
     */
    protected List<String> soonExpiringInsuranceNames = new ArrayList<>();
    /**
     * True only after a non-null insurance answer that listed no expired insurance. A failed
     * request leaves it false.
     */
    protected boolean insuranceChecked = false;

    /**
     * The superclass setup runs first. Then the drawer listener is attached, the cached reasons
     * are loaded, and an update check runs with false as its second argument.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mHomeDrawerLayou.addDrawerListener(drawerListener);

        DriverCache.loadCanNotReceiveReasons();
        AppUpdater.checkUpdate(mContext, false);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initView so the drawer no longer holds this
        // activity's listener.
        mHomeDrawerLayou.removeDrawerListener(drawerListener);
        super.onDestroy();
    }

    /**
     * Called from onInsuranceTimes when insurance has expired while DriverCache reports the driver
     * as working, so the subclass can reload its home data.
     */
    public abstract void refreshHomeData();

    /**
     * The code 604 finishes this screen and opens the login screen after an error toast. Any other
     * code only shows the message. The loading dialog is dismissed in both cases.
     */
    @Override
    public void onError(int what, String msg) {
        dismissLoadingDialog();
        if (what == 604) {
            ToastUtils.showError(getString(R.string.err_sqsbcxdl));
            finish();
            LoginActivity.launch(mContext);
        } else {
            ToastUtils.showError(msg);
        }
    }

    /**
     * Callback from ClickUtils.exitBy2Click on the first back press, asking for a second press.
     */
    @Override
    public void onRetry() {
        ToastUtils.showNormal("再按一次退出程序");
    }

    /**
     * Callback on the second back press within the time window. It moves the task to the
     * background instead of finishing the activity.
     */
    @Override
    public void onExit() {
        moveTaskToBack(true);
    }

    @Override
    public void onStopLoad() {
        dismissLoadingDialog();
    }

    /**
     * Back closes an open drawer first. Only when no drawer was open does it reach the
     * double-press exit with a 2000 ms window. The key is always consumed, so the default back
     * behaviour never runs; other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tryCloseDrawer()) {
                ClickUtils.exitBy2Click(2000, this);
            }
            return true;
        }
        return false;
    }

    /**
     * Only the opened event is handled. Making the drawer view clickable lets it consume touches,
     * so they do not fall through to the home content underneath.
     */
    protected DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            drawerView.setClickable(true);
        }

        @Override
        public void onDrawerClosed(View drawerView) {

        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    @Override
    protected void onResume() {
        // Closes the drawer on return, so coming back from a screen opened from the menu shows the
        // home content rather than the open drawer.
        tryCloseDrawer();
        super.onResume();
    }

    /**
     * The three protocol entries pass type numbers 1, 2 and 4 and need no driver data. The other
     * four entries need a non-null driverHomeInfo whose status is 3; otherwise they show a toast
     * and leave the drawer open.
     */
    @OnClick({R.id.ll_menu_line_c, R.id.ll_menu_line_aaa, R.id.ll_menu_line_yszc, R.id.ll_menu_order, R.id.ll_menu_wallet, R.id.ll_menu_setting, R.id.ll_menu_phb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_line_c:
                ProtocolActivity.launch(mContext, 1);
                break;
            case R.id.ll_menu_line_aaa:
                ProtocolActivity.launch(mContext, 2);
                break;
            case R.id.ll_menu_line_yszc:
                ProtocolActivity.launch(mContext, 4);
                break;
            case R.id.ll_menu_order:
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                tryCloseDrawer();
                // The order history destination depends on isKCar: HisOrderActivity for true and
                // ScheduleActivity for false, both with argument 2.
                if (driverHomeInfo.isKCar()) {
                    HisOrderActivity.start(mContext, 2);
                } else {
                    ScheduleActivity.launch(mContext, 2);
                }
                break;
            case R.id.ll_menu_wallet:
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                tryCloseDrawer();
                super.intent2Activity(WalletActivity.class);
                break;
            case R.id.ll_menu_setting:
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                tryCloseDrawer();
                SettingActivity.start(mContext, 1);
                break;
            case R.id.ll_menu_phb://排行榜
                if (driverHomeInfo == null || driverHomeInfo.getDriverStatus() != 3) {
                    ToastUtils.showNormal("请先申请入驻");
                    return;
                }
                tryCloseDrawer();
                PhbActivity.start(mContext);

                break;
        }
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.barcolorB)
                .init();
    }

    /**
     * With no driver info, or a status other than 3, no request is made and ordersPaused is reset
     * to false. For status 3 the tips are fetched asynchronously, and success and failure both end
     * in onInsuranceTimes; a failure passes null.
     */
    private void loadInsuranceTips() {
        if (driverHomeInfo == null) {
            ordersPaused = false;// 默认设置为不暂停
            return;
        }
        if (driverHomeInfo.getDriverStatus() == 3) {
            DataManager.getInstance()
                    .driverInsuranceTip(CommonUtils.getQueryToken())
                    .compose(RxUtil.handleCode())
                    .subscribe(new Consumer<List<InsuranceTime>>() {
                        @Override
                        public void accept(List<InsuranceTime> insuranceTimes) throws Exception {
                            onInsuranceTimes(insuranceTimes);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onInsuranceTimes(null);
                        }
                    });
        } else {
            ordersPaused = false;// 默认设置为不暂停
        }
    }

    /**
     * Checks with a HEAD request on a new thread, because Android forbids network calls on the
     * main thread. Exactly one Bundle is posted on the DEIVER_ORDER_QRCOCE_IMG tag per call. It
     * carries success 1 only for HTTP 200; any other status or any exception, including a
     * malformed URL, gives 0. typeName and imgQrCodeUrl are always included.
     */
    protected void checkQrCodeAndPost(final String imgQrCodeUrl, final String pic_name) {
        new Thread() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                try {
                    // setFollowRedirects is static in HttpURLConnection, so it changes redirect
                    // handling for every connection created later in the process.
                    HttpURLConnection.setFollowRedirects(true);
                    URL url = new URL(imgQrCodeUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    con.setRequestMethod("HEAD");
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK)
                        bundle.putInt("success", 1);
                    else
                        bundle.putInt("success", 0);
                    bundle.putString("typeName", pic_name);
                    bundle.putString("imgQrCodeUrl", imgQrCodeUrl);
                    RxBus.get().post("DEIVER_ORDER_QRCOCE_IMG", bundle);
                } catch (Exception e) {
                    // 出错代表图片不可以访问
                    bundle.putInt("success", 0);
                    bundle.putString("typeName", pic_name);
                    bundle.putString("imgQrCodeUrl", imgQrCodeUrl);
                    RxBus.get().post("DEIVER_ORDER_QRCOCE_IMG", bundle);
                }
            }
        }.start();
    }

    /**
     * The dialog is assigned and shown before updateQrCodeView runs, because that method looks up
     * views inside qrCodeDialog and stops with an error toast while the field is null.
     */
    protected void showQrCodeDialog(final String qrCodeUrl, String typeName) {

        qrCodeDialog = new MaterialDialog.Builder(mContext)
                //自定义布局
                .customView(R.layout.dialog_qrcode_down, false)
                .show();
        updateQrCodeView(qrCodeUrl);
        final ImageView downBtn = (ImageView) qrCodeDialog.findViewById(R.id.img_qrcodempd_down_btn);
        final TextView title = (TextView) qrCodeDialog.findViewById(R.id.img_qrcodempd_title);
        final TextView rest = (TextView) qrCodeDialog.findViewById(R.id.ckq_img_rest);
        final TextView restTxt = (TextView) qrCodeDialog.findViewById(R.id.ckq_img_rest_txt);

        title.setText(typeName);
        // The refresh button hides itself, shows its status text and posts 1 on
        // REFRESH_ORDER_QRCOCE_IMG. The reply is expected to come back through updateQrCodeView,
        // which sets the "refresh done" text.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restTxt.setVisibility(View.VISIBLE);
                rest.setVisibility(View.GONE);
                RxBus.get().post("REFRESH_ORDER_QRCOCE_IMG", 1);
            }
        });

        // 保存图片
        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must be granted. If either is missing, the button only
                // warns and the dialog stays open.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showWarning("用户您好，你拒绝授权存储权限，图片不能保存到您的手机相册,请在手机设置打开存储权限");
                    return;
                }
                qrCodeDialog.dismiss();
                showLoadingDialog("图片下载中...");
                // The save callbacks go through runOnUiThread before touching the loading dialog
                // or showing toasts, so they work whichever thread ImageUtils calls them on.
                ImageUtils.saveRemoteImage(mContext, qrCodeUrl, new DialogBack() {
                    @Override
                    public void onCancel() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                ToastUtils.showNormal("图片下载失败");
                            }
                        });
                    }

                    @Override
                    public void onOK() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                ToastUtils.showNormal("二维码图片已下载放入相册");
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Returns false when it had to close an open START drawer, and true when nothing was open,
     * meaning the caller's action may go on. Example: with the drawer open, one back press only
     * closes it; the next press reaches the exit logic.
     */
    protected boolean tryCloseDrawer() {
        mHomeDrawerLayou.clearFocus();
        if (mHomeDrawerLayou.isDrawerOpen(GravityCompat.START)) {
            mHomeDrawerLayou.closeDrawer(GravityCompat.START);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * @return boolean true代表触发了限制
     */
    protected boolean checkDriverRestrictions() {
        //检查是否续费到期
        if (checkRenewalOverdue()) {
            return true;
        }
        //检查是否保险到期
        loadInsuranceTips();
        if (ordersPaused) {
            DialogUtils.showInsuranceDialog(mContext, expiredInsuranceNames, true, new DialogBack() {
                @Override
                public void onCancel() {
                    ToastUtils.showError("暂停接单中");
                }

                @Override
                @SuppressLint("MissingPermission")
                public void onOK() {
                    ordersPaused = true;
                    loadInsuranceTips();
                }
            });
            return true;
        }
        // 即将到期的保险
        if (soonExpiringInsuranceNames.size() > 0) {
            DialogUtils.showInsuranceDialog(mContext, soonExpiringInsuranceNames, false, new DialogBack() {
                @Override
                public void onCancel() {
                    ToastUtils.showError("请尽快上传保险信息");
                }

                @Override
                @SuppressLint("MissingPermission")
                public void onOK() {
                    ordersPaused = true;
                    loadInsuranceTips();
                }
            });
        }
        // A closed account reuses the cached reason dialog without a new request. Only when none
        // exists is the reason fetched, and true is returned at once while the dialog appears
        // later. A failed fetch shows nothing, so the next call fetches again.
        if (driverHomeInfo.isClose()) {
            if (reasonDialog != null) {
                reasonDialog.show();
                return true;
            }
            DataManager.getInstance()
                    .zbfDriverCloseReason(CommonUtils.getQueryToken())
                    .compose(RxUtil.handleCode())
                    .subscribe(new Consumer<DriverTitleReason>() {
                        @Override
                        public void accept(DriverTitleReason reason) throws Exception {
                            showClosedReasonDialog(reason);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showClosedReasonDialog(null);
                        }
                    });
            return true;
        } else {
            return false;
        }
    }

    /**
     * 加盟类型不等于1且月租已到期时，弹窗提示续费
     *
     * @return boolean true代表月租已到期
     */
    protected boolean checkRenewalOverdue() {
        // Only drivers with type other than 1 and status 3 are checked. A daysUntil result of 0 or
        // below counts as overdue: 0 or -3 triggers the dialog, while 1 does not. A blank finish
        // time prints as empty text in the message.
        if (driverHomeInfo.getType() != 1 && driverHomeInfo.getDriverStatus() == 3) {
            boolean isCostDue = DateTimeUtils.daysUntil(driverHomeInfo.getRenewFinishTime()) <= 0;
            if (isCostDue) {
                String content = String.format("您的月租时间到：%s截止。已过期，请续费开通。\n\n如有疑问，请致电客服咨询",
                        StringUtils.isBlank(driverHomeInfo.getRenewFinishTime()) ? "" : driverHomeInfo.getRenewFinishTime());
                if (renewDialog != null) {
                    renewDialog.dismiss();
                }

                // The positive button ("cancel") only dismisses, and the negative button ("renew")
                // opens CityCarActivity with 6. cancelable(false) means one of the two buttons
                // must be pressed.
                renewDialog = new MaterialDialog.Builder(mContext)
                        .content(content)
                        .positiveText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .negativeText("续费").onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                CityCarActivity.start(mContext, 6);
                            }
                        }).cancelable(false).show();
                return true;
            }
        }
        return false;
    }

    /**
     * 更新界面中和司机相关的数据
     */
    protected void updateDriverView() {
        // Does nothing until driver info exists. The head picture is loaded only for a non-blank
        // URL, otherwise the previous image stays. The state label is always set to the approved
        // look and the lxdls view is hidden.
        if (driverHomeInfo == null) {
            return;
        }
        mSsdlVal.setText(driverHomeInfo.getAgentName());
        if (StringUtils.isNotBlank(driverHomeInfo.getDriverHeadPicUrl())) {
            ImageUtils.loadImageWithRadius(mContext, mLlMenuHeadPic, driverHomeInfo.getDriverHeadPicUrl(), 30);
        }
        mLlMenuName.setText(driverHomeInfo.getDriverName());
        mLlMenuPhone.setText(driverHomeInfo.getDriverMobile());
        mLlMenuState.setText(R.string.str_user_state_ok);
        mLlMenuState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_audit_state_ok));
        mLlMenuLxdls.setVisibility(View.GONE);
        // Business type 1 and 2 set their labels. Any other value leaves whatever text was there
        // before.
        if (driverHomeInfo.getBusinessType() == 1) {
            mYwlxVal.setText("直通车");
        } else if (driverHomeInfo.getBusinessType() == 2) {
            mYwlxVal.setText("快车");
        }
    }

    /**
     * 刷新二维码
     */
    protected void updateQrCodeView(final String imgQrCodeUrl) {

        if (qrCodeDialog == null) {
            ToastUtils.showError("二维码窗体没有初始化");
            return;
        }
        ImageView payQrImg = (ImageView) qrCodeDialog.findViewById(R.id.img_qrcodempd_down);
        ImageUtils.loadImageMaybeRounded(mContext, payQrImg, imgQrCodeUrl, false);
        final TextView restTxt = (TextView) qrCodeDialog.findViewById(R.id.ckq_img_rest_txt);
        restTxt.setText("刷新完成");

    }

    /**
     * Rebuilds both lists from scratch on each answer. A negative day count means expired, 0 to 29
     * means expiring soon, and 30 or more is ignored. Example: A at -2, B at 10 and C at 45 give
     * expired [A], soon ["B10天后到期"], and C is dropped.
     */
    public void onInsuranceTimes(List<InsuranceTime> insuranceTimes) {
        expiredInsuranceNames.clear();
        soonExpiringInsuranceNames.clear();
        // 请求失败时传入 null
        if (insuranceTimes != null) {
            for (InsuranceTime it : insuranceTimes) {
                if (it.getInsuranceTime() < 0) {
                    expiredInsuranceNames.add(it.getInsuranceName());
                } else if (it.getInsuranceTime() < 30) {
                    soonExpiringInsuranceNames.add(it.getInsuranceName() + it.getInsuranceTime() + "天后到期");
                }
            }
        }
        if (expiredInsuranceNames.size() == 0) {
            ordersPaused = false; // 不需要暂停接单
            // Only an answered check counts: a failed request leaves the insurance unchecked.
            insuranceChecked = insuranceTimes != null;
            return;
        } else {
            ordersPaused = true; // 需要暂停接单
            // The home data is reloaded only while DriverCache reports the driver as working, so
            // the subclass can show the paused state. The blocking dialog's confirm button then
            // calls the customer service number.
            if (DriverCache.isDriverWorking()) {
                refreshHomeData();
            }
            DialogUtils.showInsuranceDialog(mContext, expiredInsuranceNames, true, new DialogBack() {
                @Override
                public void onCancel() {
                    ToastUtils.showError("暂停接单中");
                }

                @SuppressLint("MissingPermission")
                @Override
                public void onOK() {
                    PhoneUtils.call(ResUtils.getString(R.string.zuobiao_kftel));
                }
            });
        }
    }

    /**
     * A null reason, as passed on a failed fetch, returns without showing anything and leaves
     * reasonDialog as it was. Otherwise any earlier dialog is dismissed and replaced, and the new
     * one can only be closed with its buttons: cancel, or call customer service.
     */
    public void showClosedReasonDialog(DriverTitleReason reason) {
        if (reason == null) {
            return;
        }
        String content = String.format("您已被封号\n\n封号时间段\n开始：%s\n结束：%s\n\n封号原因\n%s\n\n如对封号有疑问，请致电客服咨询",
                reason.getTitle_start_time(), reason.getTitle_end_time(), reason.getTitle_reason());
        if (reasonDialog != null) {
            reasonDialog.dismiss();
        }
        reasonDialog = new MaterialDialog.Builder(mContext)
                .content(content)
                .positiveText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText("联系客服").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        PhoneUtils.call(ResUtils.getString(R.string.zuobiao_kftel));
                    }
                }).cancelable(false).show();
    }
}
