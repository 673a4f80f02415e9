/*
 * Screen where the driver switches live order taking on and off. The start and stop buttons send
 * requests through the presenter, and the presenter's success callbacks swap which button is
 * visible. Leaving, by the back key or the toolbar back arrow, goes through a confirmation dialog.
 * Confirming sets isExiting and pauses work, and the pause callback then clears the cached
 * received order and closes the screen. One CarKcOrderFragment sits in a ViewPager under a fixed
 * tab bar, and the window is kept awake while the screen is open.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.fragment.ui.kcorder.CarKcOrderFragment;
import com.zaltaren.driver.fragment.ui.kcorder.CarKcOrderPage;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

public class CarKcOrderActivity extends AppBaseActivity<CarKcOrderPresenter> implements CarKcOrderContract.View {


    /**
     * Tab titles come from CarKcOrderPage and become tabs in initView, separately from the
     * fragments list that feeds the pager.
     */
    String[] pageNames = CarKcOrderPage.getPageNames();
    private List<Fragment> fragments = null;

    @BindView(R.id.carkc_tab)
    TabSegment mCarKcTab;
    @BindView(R.id.carkc_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.btn_kcorder_start)
    Button mBtnKcOrderStart;
    @BindView(R.id.btn_kcorder_stop)
    Button mBtnKcOrderStop;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_kc_receipt;
    }



    @Override
    protected void initDefaultBackListener() {
        // The toolbar back arrow goes through the same exit confirmation as the hardware back key,
        // so neither path leaves without first pausing work.
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    /**
     * Set only when the user confirms exit. kSuspEndWorkOk reads it to tell an exit-driven pause
     * from a plain stop-button pause, and the stop button resets it to false.
     */
    private boolean isExiting = false;


    private void showExitDialog() {
        // Confirming does not finish the screen here. The screen waits for the pause request to
        // succeed and kSuspEndWorkOk closes it, so if the pause never reports success the screen
        // stays open. Cancel changes nothing.
        DialogUtils.showConfirmDialog(mContext, "接单提醒", "退出后不能【实时提醒】订单消息，确认退出吗？", "确认退出", new DialogBack() {
            @Override
            public void onOK() {
                isExiting = true;
                //执行暂停并退出；
                mPresenter.suspendEndWork();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleText("实时订单");
        fragments = new ArrayList<>();
        fragments.add(CarKcOrderFragment.newInstance());

        // 重新进入时重置退出标记；
        isExiting=false;

        mCarKcTab.setHasIndicator(true);
        mCarKcTab.setIndicatorPosition(false);
        mCarKcTab.setIndicatorWidthAdjustContent(false);
        mCarKcTab.setDefaultNormalColor(getResources().getColor(R.color.grey_b));
        mCarKcTab.setDefaultSelectedColor(getResources().getColor(R.color.green_btn_a));
        // One tab is added per page name, in array order.
        for (String pageName : pageNames) {
            final TabSegment.Tab tab = new TabSegment.Tab(pageName);
            mCarKcTab.addTab(tab);
        }
        // The adapter is set before setCurrentItem and setupWithViewPager, because both work on
        // the pager's pages.
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0, false);
        mCarKcTab.setupWithViewPager(mViewPager, false);
        // MODE_FIXED spreads the tabs across the bar's width instead of making them scroll.
        mCarKcTab.setMode(TabSegment.MODE_FIXED);

        //保持屏幕常亮；
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }




    @Override
    public void kContinueWorkOk() {
        dismissLoadingDialog();
        mBtnKcOrderStart.setVisibility(View.GONE);
        mBtnKcOrderStop.setVisibility(View.VISIBLE);
    }

    @Override
    public void kSuspEndWorkOk() {
        dismissLoadingDialog();
        mBtnKcOrderStart.setVisibility(View.VISIBLE);
        mBtnKcOrderStop.setVisibility(View.GONE);



        // Only an exit-driven pause clears the cached received order and closes the screen. A
        // stop-button pause just swaps the buttons.
        if (isExiting){
            //清空接单的信息；
            DriverCache.clearNowReceiveOrder();
            finish();
        }
    }



    /**
     * Each button opens a loading dialog, which the matching success callback later dismisses.
     */
    @OnClick({R.id.btn_kcorder_start, R.id.btn_kcorder_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_kcorder_start:
                //开始接单；
                showLoadingDialog("开始接单...");
                mPresenter.continueWork();
                break;
            case R.id.btn_kcorder_stop:
                //暂停接单；
                showLoadingDialog("暂停接单...");
                // Clearing the flag means a manual pause never closes the screen, even if an exit
                // was confirmed earlier and its pause has not come back yet.
                isExiting = false;
                mPresenter.suspendEndWork();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Back is consumed and only opens the confirmation; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
