/*
 * Shows the driver's past orders as two tabbed MyOrderFragment pages. The type passed to launch
 * picks the pair: 1, the default when the extra is missing, gives fragment types 1 and 2, and any
 * other value gives 3 and 4. Fragments report their totals through showTotals, and only the
 * visible tab's figures reach the header. Selecting a page asks that fragment to report again.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.fragment.ui.hiskc.MyOrderFragment;
import com.zaltaren.driver.fragment.ui.hiskc.MyOrderPage;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends AppBaseActivity {

    String[] pageNames = MyOrderPage.getPageNames();
    private List<Fragment> fragments = null;

    @BindView(R.id.myorder_tab)TabSegment mMyOrderTab;
    @BindView(R.id.myorder_total_order)TextView mTotalOrder;
    @BindView(R.id.myorder_total_money)TextView mTotalMoney;
    @BindView(R.id.myorder_viewpager)ViewPager mViewPager;


    private static final String ORDER_TYPE_EXTRA="MY_ORDER_TYPE";
    /**
     * Replaced in initView by the launch extra.
     */
    private int orderType=1;

    public  static  void launch(Context context,int orderType){
        Intent intent=new Intent(context,MyOrderActivity.class);
        intent.putExtra(ORDER_TYPE_EXTRA,orderType);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleText("我的订单");
        fragments = new ArrayList<>();
        // A missing extra falls back to 1.
        orderType=getIntent().getIntExtra(ORDER_TYPE_EXTRA,1);
        if (orderType==1) {
            fragments.add(MyOrderFragment.newInstance(1));
            fragments.add(MyOrderFragment.newInstance(2));
        }else {
            fragments.add(MyOrderFragment.newInstance(3));
            fragments.add(MyOrderFragment.newInstance(4));
        }

        mMyOrderTab.setHasIndicator(true);
        mMyOrderTab.setIndicatorPosition(false);
        mMyOrderTab.setIndicatorWidthAdjustContent(false);
        mMyOrderTab.setDefaultNormalColor(getResources().getColor(R.color.grey_b));
        mMyOrderTab.setDefaultSelectedColor(getResources().getColor(R.color.green_btn_a));
        for (String pageName : pageNames) {
            final TabSegment.Tab tab = new TabSegment.Tab(pageName);
            mMyOrderTab.addTab(tab);
        }
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0, false);
        mMyOrderTab.setupWithViewPager(mViewPager, false);
        mMyOrderTab.setMode(TabSegment.MODE_FIXED);
        // Figures from a hidden tab are dropped by showTotals, so the newly selected page is asked
        // to push its totals again. The cast holds because every entry added in initView is a
        // MyOrderFragment.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((MyOrderFragment) fragments.get(position)).showTotals();
            }
        });
    }

    /**
     * Order count and income of the tab's loaded orders; other tabs' figures wait for their turn.
     */
    public void showTotals(Fragment tab, int totalOrder, double totalMoney) {
        // indexOf returns -1 for a fragment not in the list, which never equals the current item.
        // For example, a report from index 1 while index 0 is visible is ignored until page 1 is
        // selected.
        if (fragments.indexOf(tab) != mViewPager.getCurrentItem()) return;
        mTotalOrder.setText(String.valueOf(totalOrder));
        // Two decimal places, so 12.5 shows as "12.50". The decimal separator follows the default
        // locale.
        mTotalMoney.setText(String.format("%.2f", totalMoney));
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }
}
