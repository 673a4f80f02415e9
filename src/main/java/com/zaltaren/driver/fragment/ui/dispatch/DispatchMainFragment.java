/*
 * Hosts the dispatch screen as a ViewPager of two child pages under a two-title tab bar. initView
 * builds the pages and adapter first, then adds the tabs and links them to the pager. A tab
 * listener keeps the second page unreachable from the tab bar: choosing it shows a "not yet open"
 * error and sends the pager back to page 0.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.R;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

public class DispatchMainFragment extends BaseFragment {

    @BindView(R.id.fragment_tabs)
    TabSegment mTabLayout;
    @BindView(R.id.fragment_tabs_container)
    ViewPager mViewPager;

    /**
     * Titles are added in this order, so index 0 matches CjcFragment and index 1 matches
     * CarFragment in pageFragments.
     */
    private String[] tabTitles = {"城际直通车", "城内快车"};

    private List<Fragment> pageFragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setupPages();
        setupTabs();
        setupListeners();

    }

    private void setupPages() {

        pageFragments.add(CjcFragment.newInstance());
        pageFragments.add(CarFragment.newInstance());

        // The child fragment manager makes both pages children of this fragment.
        mViewPager.setAdapter(new FragmentListAdapter(
                getChildFragmentManager(), pageFragments));
        mViewPager.setCurrentItem(0, false);
    }

    private void setupTabs() {
        // One tab is added per title, in title order.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.addTab(new TabSegment.Tab(tabTitles[i]));
        }
        //将标签栏和主内容区实现联动
        mTabLayout.setupWithViewPager(mViewPager, false);
        mTabLayout.setMode(TabSegment.MODE_FIXED);

        mTabLayout.notifyDataChanged();
        mTabLayout.selectTab(0);

        //监听标签的点击事件
        mTabLayout.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Only tab 0 moves the pager. Tab 1 shows a "not yet available" toast and returns
                // the pager to page 0.
                switch (index) {
                    case 0:
                        mViewPager.setCurrentItem(0, true);
                        break;
                    case 1:
                        ToastUtils.showError("功能暂未开放");
                        // The jump back is unanimated.
                        mViewPager.setCurrentItem(0, false);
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
            public void onDoubleTap(int i) {

            }
        });

    }


    private void setupListeners() {

    }

    public static DispatchMainFragment newInstance() {
        Bundle args = new Bundle();
        DispatchMainFragment fragment = new DispatchMainFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
