/*
 * Shows the driver's personal centre: the driver's name, phone, business type, agency name, avatar
 * and two balances, plus wallet, settings, cache-clearing and logout actions. initView hides the
 * title button and shows placeholder amounts. initData then fills the profile from the cached home
 * info in CommonUtils and requests the balances, which overwrite the placeholders when the
 * response arrives. Clicks arrive through onViewClicked. Logout passes a confirm dialog, then a
 * server call, and on success logoutSuccess shuts down the shared services and finishes the
 * activities held by ActivityStackManager.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.CjcDriverBalance;
import com.zaltaren.driver.activity.ui.wallet.WalletActivity;
import com.zaltaren.driver.fragment.ui.set.SettingFragment;
import com.zaltaren.driver.utils.CacheUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.voice.VoiceManager;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 个人中心
 */
public class CkUserZxFragment extends BaseBackFragment {

    @BindView(R.id.tv_title_button)
    TextView mTitleButton;
    @BindView(R.id.st_cache_size)
    TextView mCacheSize;

    /**
     * Two balance labels: ckUserMoney shows the general balance and ckUserMyMoney the scan-code
     * order balance, as filled in initData.
     */
    @BindView(R.id.ckuser_my_money)
    TextView ckUserMyMoney;
    @BindView(R.id.ckuser_money)
    TextView ckUserMoney;

    @BindView(R.id.cksch_drname)
    TextView ckDrName;
    @BindView(R.id.cksch_drsch_phone)
    TextView ckPhone;
    @BindView(R.id.cksch_drsch_type)
    TextView ckType;
    @BindView(R.id.cksch_drsch_type_cmp)
    TextView ckTypeCmp;
    @BindView(R.id.cksch_drheader)
    ImageView ckDrHeader;

    public static CkUserZxFragment newInstance() {
        return new CkUserZxFragment();
    }


    /**
     * All four ids reach this method through the binding class, which wraps each in a debouncing
     * listener.
     */
    @OnClick({R.id.cjck_mymoney, R.id.set_about, R.id.clear_cache, R.id.ckq_layout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjck_mymoney:
                super.intent2Activity(WalletActivity.class);
                break;
            case R.id.set_about:
                startChildForResult(SettingFragment.newInstance());
                break;
            case R.id.clear_cache:
                // The size label is refreshed 1000 ms after clearCache returns, and the loading
                // dialog closes at that moment. The runnable is posted on the label's view, so it
                // runs on the UI thread.
                showLoadingDialog("清理APP缓存中...");
                CacheUtils.clearCache(mContext);
                mCacheSize.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        mCacheSize.setText(CacheUtils.getCacheSize(mContext));
                    }
                }, 1000);
                break;
            case R.id.ckq_layout_btn:
                // Only the positive button calls logout(); the negative button, or cancelling the
                // dialog, just closes it.
                new MaterialDialog.Builder(mContext)
                        .content("确认退出吗?")
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                logout();
                            }
                        })
                        .negativeText("返回")
                        .cancelable(true)
                        .show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ck_userzx;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleButton.setVisibility(View.GONE);
        startTrip("个人中心");
        // These placeholders stay if the balance request fails or returns null.
        ckUserMoney.setText("0元");
        ckUserMyMoney.setText("0元");

        initData();
    }

    private void initData(){
        // The profile comes from the cached home info rather than the network, so it reflects the
        // last cached copy.
        DriverHomeInfo driverHomeInfo= CommonUtils.getDriverHomeInfo();
        ckDrName.setText(driverHomeInfo.getDriverName());
        ckPhone.setText(driverHomeInfo.getDriverMobile());

        // Business types 3 and 4 have their own labels; any other value shows the unknown text.
        if(driverHomeInfo.getBusinessType()==3){
            ckType.setText("城际快车");
        }else if(driverHomeInfo.getBusinessType()==4){
            ckType.setText("城际市内车");
        }else{
            ckType.setText("未知");
        }
        ckTypeCmp.setText(driverHomeInfo.getAgentName());

        // With a single argument, isNoneBlank is true only for a non-null url that is not all
        // whitespace; otherwise the image view is left untouched.
        if(StringUtils.isNoneBlank(driverHomeInfo.getDriverHeadPicUrl())){
            ImageUtils.loadImageWithRadius(mContext,ckDrHeader,driverHomeInfo.getDriverHeadPicUrl(),30);
        }

        // On success both amounts are written with a 元 suffix, e.g. balance 12.5 becomes "12.5元".
        // Any error is shown as a toast with the throwable's message.
        DataManager.getInstance().cjcDriverBalance(CommonUtils.getQueryToken())
                .compose(RxUtil.handleCode())
                .subscribe(new Consumer<CjcDriverBalance>() {
                    @Override
                    public void accept(CjcDriverBalance cjcDriverBalance) throws Exception {
                        if(cjcDriverBalance!=null){

                            ckUserMoney.setText(String.format("%s元",cjcDriverBalance.getBalance()));
                            ckUserMyMoney.setText(String.format("%s元",cjcDriverBalance.getCjcScanCodeOrderBanlance()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showError(throwable.getMessage());
                    }
                });


    }

    private void logout() {
        // Server codes 200 and 604 both count as logged out and lead to local cleanup; any other
        // code shows the server message and keeps the session.
        DataManager.getInstance().driverLogout(CommonUtils.getQueryToken())
                .compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen response) throws Exception {
                        if (response.getCode() == 200 || response.getCode() == 604) {
                            logoutSuccess();
                        } else {
                            ToastUtils.showError(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors show a fixed network hint rather than the exception
                        // text.
                        ToastUtils.showError("退出失败，请确认网络是否正常");
                    }
                });
    }

    /**
     * Local logout runs in three steps: cached login and working state are cleared, then the
     * location, voice and audio singletons are shut down, and last the stacked activities are
     * finished. No screen is left using the released services.
     */
    public void logoutSuccess() { /// 退出登录
        DriverCache.clearLoginState();
        DriverCache.stopWorking();
        DriverCache.clearHomeInfoPlaceholder();

        BackgroundLocationManager.getInstance().destroy();
        VoiceManager.getInstance(mContext).destroy();
        AudioPlayer.getInstance(mContext).release();
        ActivityStackManager.getInstance().finishAllActivity();

    }

}
