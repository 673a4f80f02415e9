/*
 * Shows the driver's promotion earnings detail: a header with name, photo and two values passed as
 * arguments, a total loaded once, and a paged list with pull-to-refresh and load-more. initView
 * sets up the header request, list, adapter and footer, then starts a refresh. refreshData and the
 * load-more listener both post presenter calls on one Handler after a one-second delay, and
 * driverMySpreadListOK reads the shared pageIndex to decide whether a page replaces or extends the
 * list. loadingMore records whether the load-more footer and listener are attached, so enable and
 * disable each act once per switch.
 */
package com.zaltaren.driver.fragment.ui.phb;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.fragment.data.TokenInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class PhbDetailFragment extends MySwipeBackFragment<PhbDetailPresenter> implements PhbDetailContract.View {

    private static final String PM_KEY = "Phb_PM";
    private static final String PM_TOTAL_KEY = "Phb_PM_TOTAL";

    private Handler handler = new Handler();
    private MaterialLoadMoreView loadMoreView;
    private boolean loadingMore;
    private View footView;
    private PhbDetailAdapter adapter;
    /**
     * Pages are 1-based and ten rows long; a page shorter than this marks the end of the data.
     */
    private int pageSize = 10;
    private int pageIndex = 1; //数据起始页面

    @BindView(R.id.phbdetail_recycler_view)
    SwipeRecyclerView mHisOdrRecyclerView;
    @BindView(R.id.phbdetail_stateful)
    StatefulLayout mHisOdrStateful;
    @BindView(R.id.phbdetail_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.pdtl_pm)
    TextView pdtlPM;
    @BindView(R.id.pdtl_pmtotal)
    TextView pdtlPmtotal;
    @BindView(R.id.pdtl_money)
    TextView pdtlMoney;

    @BindView(R.id.phbdetail_headerimg)
    ImageView phbHeaderImg;
    @BindView(R.id.phbdetail_title1)
    TextView phbName;

    // 刷新监听器
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            refreshData();
        }
    };
    // 加载更多监听器
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // The index is raised before the delayed request, so it already names the page being
            // fetched; onError lowers it again when that request fails.
            pageIndex++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadSpreadDetailPage(pageIndex, pageSize);
                }
            }, 1000);
        }
    };

    public static PhbDetailFragment newInstance(String pm, String pmTotal) {
        Bundle args = new Bundle();
        args.putString(PM_KEY,pm);
        args.putString(PM_TOTAL_KEY,pmTotal);
        PhbDetailFragment fragment = new PhbDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phb_detail;
    }

    // 初始化
    private void startInitialRefresh() {
        // 首次进入自动刷新
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }

    /**
     * Acts only while load-more is on: it removes the loading footer and listener, tells the list
     * no more data is coming and shows footView in their place. footView must already be inflated,
     * which initView does before any refresh runs.
     */
    private void disableLoadMore() {
        if (mHisOdrRecyclerView != null && loadingMore) {
            loadingMore = false;

            removeLoadMoreFooter();
            // 取消加载更多监听
            mHisOdrRecyclerView.setLoadMoreListener(null);
            mHisOdrRecyclerView.loadMoreFinish(false, false);
            // 显示足迹布局
            footView.setVisibility(View.VISIBLE);
        }
    }

    private void removeLoadMoreFooter() {
        if (loadMoreView == null) {
            // Created lazily so the removal calls always receive a concrete view.
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        // 移除加载更多的Footer
        mHisOdrRecyclerView.removeFooterView(loadMoreView);
        mHisOdrRecyclerView.setLoadMoreView(null);
    }

    private void initData() {
        startTrip("我的推广收益明细");
        DriverHomeInfo mDriverHomeInfo = CommonUtils.getDriverHomeInfo();
        // Without cached driver info, only the header image and name are skipped.
        if (mDriverHomeInfo != null) {
            ImageUtils.loadImageWithRadius(mContext, phbHeaderImg, mDriverHomeInfo.getDriverHeadPicUrl(), 30);
            phbName.setText(mDriverHomeInfo.getDriverName());
        }
        Bundle args = getArguments();
        if (args != null) {
            // A key with no value is shown as 0.
            pdtlPM.setText(args.getString(PM_KEY)==null?"0":args.getString(PM_KEY));
            pdtlPmtotal.setText(args.getString(PM_TOTAL_KEY)!=null?args.getString(PM_TOTAL_KEY):"0");
        }
        // The dialog is dismissed by either the total callback or onStopLoad.
        showLoadingDialog("获取推广明细中...");
        mPresenter.loadSpreadDetail();
    }

    private void enableLoadMore() {
        if (mHisOdrRecyclerView != null && (loadingMore == false)) {
            loadingMore = true;

            addLoadMoreFooter();
            // 开启加载更多监听
            mHisOdrRecyclerView.setLoadMoreListener(loadMoreListener);
            // 第一个参数：表示此次数据是否为空
            // 第二个参数：表示是否还有加载更多
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }
    }



    private void addLoadMoreFooter() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }

        // 隐藏足迹布局
        footView.setVisibility(View.GONE);

        // 添加加载更多的Footer
        mHisOdrRecyclerView.addFooterView(loadMoreView);
        mHisOdrRecyclerView.setLoadMoreView(loadMoreView);
    }

    private void refreshData() {
        // Clearing the Handler drops any queued load-more request, so a refresh never races a
        // pending page fetch.
        handler.removeCallbacksAndMessages(null);
        if (mHisOdrRecyclerView != null && loadingMore) {
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageIndex is reset only when the delayed task runs, so driverMySpreadListOK
                // treats the reply as page 1 and replaces the list.
                pageIndex = 1;
                mPresenter.loadSpreadDetailPage(pageIndex,pageSize);
                // 刷新完成。
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Turns load-more back on after a refresh that followed a short page; does nothing
                // if it is already on.
                enableLoadMore();
            }
        }, 1000);
    }

    @Override
    public void driverMySpreadListOK(List<TokenInfo> driverOrdersBean) {
        // An empty first page clears the adapter and shows the empty state; an empty later page
        // appends nothing and, being shorter than pageSize, ends load-more.
        if (pageIndex == 1 && driverOrdersBean.size() == 0) {
            adapter.clear();
            mHisOdrStateful.showEmpty();
            return;
        }
        if (pageIndex == 1) {
            adapter.refresh(driverOrdersBean);
        } else {
            adapter.loadMore(driverOrdersBean);
        }

        // For example, with pageSize 10 a reply of 7 rows disables load-more, while a reply of 10
        // keeps it on for the next page.
        if (pageSize > driverOrdersBean.size()) {
            disableLoadMore();
        } else {
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }

        mHisOdrStateful.showContent();
    }

    @Override
    public void driverMySpreadTotalmoneyOk(String totalMoney) {
        dismissLoadingDialog();
        pdtlMoney.setText(totalMoney);
    }

    protected void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        startInitialRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A RESULT_OK with a bundle is what PhbMainFragment.onFragmentResult needs for request FRAGMENT_CLOSE_REQ
        // to turn the activity's swipe-back on again when this page is popped.
        setFragmentResult(RESULT_OK, new Bundle());
        initData();
        WidgetUtils.initRecyclerView(mHisOdrRecyclerView, 0);
        adapter = new PhbDetailAdapter(R.layout.item_phb_ckuse_detail);
        // 创建足迹布局。
        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mHisOdrRecyclerView, false);
        footView.setVisibility(View.GONE); // 开始时隐藏布局。
        mHisOdrRecyclerView.addFooterView(footView);

        mHisOdrRecyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        // Called last so that footView and the adapter exist before the refresh it starts reaches
        // enableLoadMore, which touches footView.
        initListeners();
    }

    @Override
    public void onError(int code, String errMsg) {
        // Steps pageIndex back after a failed page so the next load-more asks for the same page
        // again; page 1 is never lowered. For example, a failure on page 3 leaves 2, and the next
        // scroll retries 3.
        if (pageIndex > 1) pageIndex--;
        if (mHisOdrRecyclerView != null && loadingMore) mHisOdrRecyclerView.loadMoreFinish(false, true);
        super.onError(code, errMsg);
    }

    @Override
    public void onDestroyView() {
        // Removing queued runnables keeps delayed presenter calls from running after the views are
        // unbound.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        // Also closes the loading dialog opened by initData when loading stops.
        dismissLoadingDialog();
    }

}
