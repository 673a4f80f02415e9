/*
 * Shows one list of wallet records inside a ViewPager, picked by an integer passed through start.
 * initView reads that type, sets the title, builds a one-element fragment list and hands it to
 * FragmentListAdapter, so the pager never has a second page to swipe to. The title-bar button is
 * hidden for every type.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.fragment.ui.wallet.RechargeDetailFragment;
import com.zaltaren.driver.fragment.ui.wallet.WalletCashFragment;
import com.zaltaren.driver.fragment.ui.wallet.WalletDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * wallet detail
 */
public class WalletDetailActivity extends AppBaseActivity {

    @BindView(R.id.wtbl_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_button)
    TextView mTitleButton;

    /**
     * Extra key shared by start and initView.
     */
    private static final String EXTRA_ORDER_TYPE = "MY_ORDER_TYPE";


    private List<Fragment> fragments = null;
    /**
     * Value used before initView reads the intent; 1 means balance detail.
     */
    private int orderType = 1;

    public static void start(Context context, int orderType) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white).
                statusBarDarkFont(true).init();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // A missing extra also gives 1. Type 1 shows balance detail, 9 shows driver renewal
        // detail, and any other value shows withdrawal detail; WalletTxActivity passes 2, which
        // lands in that last branch.
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 1);
        mTitleButton.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        if (orderType == 1) {
            setTitleText("余额明细");
            fragments.add(WalletDetailFragment.newInstance());
        } else if (orderType == 9) {
            setTitleText("司机续费明细");
            fragments.add(RechargeDetailFragment.newInstance());
        } else {
            setTitleText("提现明细");
            fragments.add(WalletCashFragment.newInstance());
        }
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With a single page, index 0 is the only valid item; false skips the scroll animation.
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_bill;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
