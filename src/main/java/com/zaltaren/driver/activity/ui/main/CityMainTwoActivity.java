/*
 * Driver home screen that shows the reputation score, head image, today's order count and income,
 * and two pages in a tabbed pager. initView keeps the screen on, fills the pager with two
 * fragments, then builds the tabs over it; the tab at index i always shows the fragment at index
 * i. onResume calls DriverCache.startWorking, starts background location and asks the presenter
 * for today's data, and onStop calls DriverCache.stopWorking. The presenter answers through
 * baseinfoSuccess and cjcDriverGetTodayDataOk, which fill the views. A reply with driver status 1
 * or 2 clears the activity stack and hands over to MainActivity. Clicks open the wallet,
 * reputation, call dialog or CityCarActivity with a mode number.
 */
package com.zaltaren.driver.activity.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.DriverTodayData;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.reputation.ReputationActivity;
import com.zaltaren.driver.activity.ui.wallet.WalletDetailActivity;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.fragment.ui.cjccar.DispathCjcFragment;
import com.zaltaren.driver.fragment.ui.cjccar.OrderCjcFragment;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.StatusBarUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.xuexiang.xutil.system.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 司机app 主页
 */

public class CityMainTwoActivity extends MainBaseActivity<CityMainTwoPresenter> implements CityMainTwoContract.View {

    /**
     * Shown only after a non-null base info reply sets it visible; a click opens CityCarActivity
     * with mode 4.
     */
    @BindView(R.id.citym2_header_img)
    RadiusImageView mkcHeaderImg;
    @BindView(R.id.reputation_val)
    TextView reputationVal;
    /**
     * Bound to pdtl_pm and shows today's income with a 元 suffix; dayorders below is bound to
     * pdtl_pmtotal and shows today's order count with 单.
     */
    @BindView(R.id.pdtl_pm)
    TextView daymoneys;
    @BindView(R.id.pdtl_pmtotal)
    TextView dayorders;

    @BindView(R.id.fragment_tabs)
    TabSegment mTabLayout;
    @BindView(R.id.fragment_tabs_container)
    ViewPager mViewPager;

    /**
     * Index i here names the page at fragments index i, so both arrays must keep the same order
     * and length.
     */
    private String[] tabTitles = {"进行中的订单", "出行计划管理"};
    /**
     * Filled only by loadInsuranceTips; calling that method a second time would append two more
     * pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /*******************************************************************************
     * 初始化组件
     ******************************************************************************/
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_city2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Puts the order fragment at index 0 and the dispatch fragment at index 1, then shows index 0
     * without animation. It has to run before initTabs, because initTabs links the tab bar to this
     * pager.
     */
    private void loadInsuranceTips() {
        fragments.add(OrderCjcFragment.newInstance());
        fragments.add(DispathCjcFragment.newInstance());
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0, false);
    }

    private void initTabs() {
        // One tab per title, added by hand before the bar is linked to the pager.
        for (int i = 0; i < tabTitles.length; i++) {
            TabSegment.Tab tab = new TabSegment.Tab(tabTitles[i]);
            mTabLayout.addTab(tab);
        }
        mTabLayout.setupWithViewPager(mViewPager, false);
        mTabLayout.setMode(TabSegment.MODE_FIXED);
        mTabLayout.notifyDataChanged();
        // Selects tab 0 so the highlighted tab matches the page the pager already shows.
        mTabLayout.selectTab(0);
        mTabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 always shows page 0. Tab 1 shows page 1 only when checkDriverRestrictions
                // returns false. For example, a restricted driver taps tab 1, the check returns
                // true, and the pager stays on page 0. Any other index is ignored.
                switch (index) {
                    case 0:
                        mViewPager.setCurrentItem(0, true);
                        break;
                    case 1:
                        boolean disable = checkDriverRestrictions();
                        if(disable){
                            mViewPager.setCurrentItem(0, true);
                        }else{
                            mViewPager.setCurrentItem(1, true);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }

    /**
     * Base-class hook: marks the driver as not working in the cache, then asks for today's figures
     * again with the current token.
     */
    @Override
    public void refreshHomeData() {
        DriverCache.stopWorking();
        mPresenter.requestTodayData(CommonUtils.getQueryToken());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Pages first, then tabs, so the tab bar links to a pager that already has its adapter.
        loadInsuranceTips();
        initTabs();
    }

    @Override
    public void baseinfoSuccess(DriverHomeInfo driverHomeInfo) {
        //关闭本次加载
        dismissLoadingDialog();
        // A null reply is treated as a lost login: the cached login is cleared and error 604 goes
        // to onError. This class does not override onError, so the inherited handling applies.
        if (driverHomeInfo == null) {
            DriverCache.clearLoginState();
            this.onError(604, "登陆失效");
            return;
        }
        this.driverHomeInfo = driverHomeInfo;
        // Status 1 or 2 belongs to the other home screen. All activities are finished,
        // MainActivity takes the data, and the return keeps this screen's views untouched.
        if (this.driverHomeInfo.getDriverStatus() == 1 || this.driverHomeInfo.getDriverStatus() == 2) {
            ActivityStackManager.getInstance().finishAllActivity();
            MainActivity.start(this, driverHomeInfo);
            return;
        }
        // Runs after the field is assigned, so the base view update sees the new data.
        super.updateDriverView();
        //数据保存
        DriverCache.saveDriverHomeInfo(driverHomeInfo);
        //更新界面
        reputationVal.setText(String.format("%s分", driverHomeInfo.getScore()));
        // A blank URL skips loading, so the image view keeps whatever it showed before; it is made
        // visible either way.
        if (StringUtils.isNotBlank(driverHomeInfo.getDriverHeadPicUrl())) {
            ImageUtils.loadImageWithRadius(mContext, mkcHeaderImg, driverHomeInfo.getDriverHeadPicUrl(), 30);
        }
        mkcHeaderImg.setVisibility(View.VISIBLE);
        // Asks the presenter for base info with the current query token after the views are
        // filled.
        mPresenter.requestBaseInfo(CommonUtils.getQueryToken());

        checkDriverRestrictions();
    }

    @Override
    public void cjcDriverGetTodayDataOk(DriverTodayData todayData) {
        //更新数据
        dayorders.setText(String.format("%s单", todayData.getTodayOrderNum()));
        daymoneys.setText(String.format("%s元", todayData.getTodayIncome()));
    }

    /**
     * Clears the receiving state in the cache once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DriverCache.clearNowReceiving();
    }

    /**
     * Runs on every return to the screen: it reverses onStop's stopWorking, (re)starts tracking
     * under this screen's tag and refreshes today's figures.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DriverCache.startWorking();

        //启动轨迹定位
        BackgroundLocationManager.getInstance().startLocation("CJC_TWO_LOCATION");

        mPresenter.requestTodayData(CommonUtils.getQueryToken());
    }

    /*******************************************************************************
     * 其他方法
     ******************************************************************************/
    @Override
    protected void setStatusBar() {
        StatusBarUtils.with(this).setStatusBarDrawable(ResUtils.getDrawable(R.mipmap.ztc_bar)).apply();
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
    }

    /**
     * Pairs with onResume; the loading dialog is closed so it is not left showing while the screen
     * is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        DriverCache.stopWorking();
        dismissLoadingDialog();
    }

    /**
     * The base handling runs first, then any loading dialog is closed.
     */
    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    /*******************************************************************************
     * View点击事件
     ******************************************************************************/
    @OnClick({R.id.bt_a, R.id.bt_g, R.id.citym2_header_tel, R.id.citym2_header_tel_txt,
              R.id.citym2_header_img, R.id.citym2_header_recharge, R.id.citym2_header_recharge_txt,
              R.id.citym2_header_saomao,R.id.citym2_header_saomao_txt })
    @Override
    public void onViewClicked(View view) {
        // The base class handles its own ids first; the switch below routes only this screen's
        // ids.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.bt_a:
                //收益
                WalletDetailActivity.start(mContext, 1);
                break;
            case R.id.bt_g:
                //信誉
                ReputationActivity.start(mContext, driverHomeInfo.getScore());
                break;
            case R.id.citym2_header_tel:
            case R.id.citym2_header_tel_txt:
                // Both the phone icon and its label open the same confirm dialog; only onOK dials
                // the support number from the string resource. The lint check for a missing
                // permission is suppressed on that call.
                DialogBack back = new DialogBack() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onOK() {
                        PhoneUtils.call(ResUtils.getString(R.string.zuobiao_kftel));
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                this.showCallDialog(back);
                break;
            // Recharge opens CityCarActivity with mode 6, the head image with mode 4 and scanning
            // with mode 1; the icon and text ids of each pair share a branch.
            case R.id.citym2_header_recharge:
            case R.id.citym2_header_recharge_txt:
                CityCarActivity.start(this.mContext, 6);
                break;
            case R.id.citym2_header_img:
                CityCarActivity.start(this.mContext, 4);
                break;
            case R.id.citym2_header_saomao:
            case R.id.citym2_header_saomao_txt:
                //开启扫码界面
                CityCarActivity.start(this.mContext, 1);
                break;
        }
    }
}
