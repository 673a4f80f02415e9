/*
 * Hosts a two-page ViewPager, with a dispatch fragment at index 0 and a personal fragment at index
 * 1, under a TabLayout whose selection moves the pager. initView reads the agent type from the
 * launch intent, builds the pager and then the tabs, and keeps the screen on. Permissions are
 * checked again on each resume, and the status bar is tinted with a dark font.
 */
package com.zaltaren.driver.activity.ui.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.adapter.FragmentListAdapter;
import com.zaltaren.driver.fragment.ui.dispatch.DispatchMainFragment;
import com.zaltaren.driver.fragment.ui.dispatch.MyFragment;
import com.zaltaren.driver.inter.DialogBack;

import java.util.ArrayList;
import java.util.List;

public class DispatchMainActivity extends AppBaseActivity {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_container)
    ViewPager mViewPager;

    /**
     * Intent extra key written by start and read back in initView; a missing extra counts as 1.
     */
    private static final String EXTRA_AGENT_TYPE = "AGENT_TYPE";
    /**
     * Filled in setupViewPager; a fragment's list position is its page index, which the tab
     * listener depends on.
     */
    private List<Fragment> fragments = null;
    private int agentType = 1;


    public static void start(Context context, int agentType) {
        Intent starter = new Intent(context, DispatchMainActivity.class);
        starter.putExtra(EXTRA_AGENT_TYPE, agentType);
        context.startActivity(starter);
    }

    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        // Order matters: index 0 is the dispatch page and index 1 the personal page, matching the
        // order of the tabs added in setupTabs.
        fragments.add(DispatchMainFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0, false);


    }

    /**
     * 初始化Tabs
     */
    private void setupTabs() {
        TabLayout.Tab tab = mTabLayout.newTab();
        tab.setText("派单");
        tab.setIcon(R.drawable.selector_icon_tabbar_home);
        mTabLayout.addTab(tab);
        TabLayout.Tab tab2 = mTabLayout.newTab();
        tab2.setText("我的");
        tab2.setIcon(R.drawable.selector_icon_tabbar_my);
        mTabLayout.addTab(tab2);
        // The listener is attached after both tabs exist, so the first tab becoming selected as it
        // is added does not fire onTabSelected; page 0 is already current from setupViewPager.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab position maps straight to page index with a smooth scroll; a position other
                // than 0 or 1 leaves the page as it is.
                switch (position) {
                    case 0:
                        mViewPager.setCurrentItem(0, true);
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1, true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_dispatch;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        agentType = getIntent().getIntExtra(EXTRA_AGENT_TYPE, 1);

        // The pager is built first, so mViewPager already has its adapter before any tab selection
        // can move it.
        setupViewPager();
        setupTabs();
        stopSwipeBack();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground; both callbacks are empty, so the outcome changes
        // nothing on this screen.
        checkPermissions(new DialogBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOK() {
            }
        });
    }


    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.barcolorB)
                .statusBarDarkFont(true)
                .init();
    }

}
