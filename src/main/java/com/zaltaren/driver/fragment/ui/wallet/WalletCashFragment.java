/*
 * Shows the paged cash detail list with pull-to-refresh and pull-up load-more, driving
 * CashPresenterImpl with page and pageSize and receiving each page in driverCashDetailOk. Refresh
 * and load-more both post their request through one Handler with a one-second delay. A refresh
 * cancels pending posts and resets page to 1. The loadMoreEnabled flag tracks whether the
 * load-more listener and view are attached. enableLoadMore attaches them after each refresh, and
 * showNoMoreData detaches them and shows the end footer once a short page arrives. onError rolls
 * the page counter back.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.R;
import com.zaltaren.driver.fragment.data.CashDetailBean;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class WalletCashFragment extends BaseFragment<CashPresenterImpl> implements WalletCashContract.View {

    @BindView(R.id.hisodr_recycler_view)
    SwipeRecyclerView mHisOdrRecyclerView;

    @BindView(R.id.hisodr_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.hisodr_stateful)
    StatefulLayout mHisOdrStateful;

    /**
     * One handler carries every delayed request, so refreshData and onDestroyView can cancel all
     * pending ones with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();

    private CashDetailAdapter adapter;
    private View footView;
    private boolean loadMoreEnabled;
    private MaterialLoadMoreView loadMoreView;

    /**
     * Page numbers start at 1. The page is incremented before each load-more request and reset to
     * 1 by each refresh.
     */
    private int pageSize = 10;
    private int page = 1;

    public static WalletCashFragment newInstance() {
        Bundle args = new Bundle();
        WalletCashFragment fragment = new WalletCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            };


    private SwipeRecyclerView.LoadMoreListener loadMoreListener =
            new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The counter moves at once, but the delayed task reads the field only when it
                    // runs. A refresh during that second cancels the task and sets page back to 1.
                    page++;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.loadPage(page, pageSize);
                        }
                    }, 1000);
                }
            };


    private void refreshData() {
        // Cancels any pending load-more or earlier refresh, so only this refresh's request runs.
        handler.removeCallbacksAndMessages(null);
        // Finishes any load-more in progress, reporting that more data is available, before the
        // list is reloaded.
        if (mHisOdrRecyclerView != null && loadMoreEnabled)
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset happens inside the delayed task, so it overrides any increment made
                // while the task was waiting.
                page = 1;
                mPresenter.loadPage(page, pageSize);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                // Re-attaches load-more if showNoMoreData turned it off during an earlier cycle.
                // Nothing happens if it is already enabled.
                enableLoadMore();
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_his_order;
    }

    @Override
    public void driverCashDetailOk(List<CashDetailBean> bean) {
        // An empty first page clears the old rows, shows the empty state and skips the load-more
        // bookkeeping below.
        if(page == 1 && bean.size() == 0) {
            adapter.clear();
            mHisOdrStateful.showEmpty();
            return;
        }
        // Page 1 replaces the list contents, and later pages are appended.
        if(page == 1){
            adapter.refresh(bean);
        }else {
            adapter.loadMore(bean);
        }

        // A page shorter than pageSize is taken as the last one. With pageSize 10, a page of 7
        // rows stops load-more, while a page of 10 keeps it on. An empty later page stops it as
        // well.
        if (pageSize > bean.size()) {
            //数据全部加载完毕
            showNoMoreData();
        } else {
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }
        mHisOdrStateful.showContent();
    }

    protected void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // The first load starts as soon as the refresh listener is attached.
        startRefreshing();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(mHisOdrRecyclerView, 0);

        adapter = new CashDetailAdapter(R.layout.item_wallet_cash_detail);

        // The footer is inflated without being attached to a parent and stays hidden until
        // showNoMoreData reveals it as the end-of-list marker.
        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mHisOdrRecyclerView, false);
        footView.setVisibility(View.GONE);
        mHisOdrRecyclerView.addFooterView(footView);

        mHisOdrRecyclerView.setAdapter(adapter);

        //初始化颜色
        swipeRefreshLayout.setColorSchemeColors(-16737844
                , -48060
                , -10053376
                , -5609780
                , -30720);

        initListeners();
    }

    @Override
    public void onError(int code, String errMsg) {
        // Undoes the increment made in onLoadMore so the next pull-up asks for the same page
        // again. A failure on page 1 leaves page at 1.
        if (page > 1) page--;
        if (mHisOdrRecyclerView != null && loadMoreEnabled) mHisOdrRecyclerView.loadMoreFinish(false, true);
        super.onError(code, errMsg);
    }

    @Override
    public void onDestroyView() {
        // Drops pending delayed requests so none of them calls the presenter after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void startRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }

    /**
     * 显示没有更多数据
     */
    private void showNoMoreData() {
        // The guard makes repeat calls do nothing until enableLoadMore sets the flag again.
        if (mHisOdrRecyclerView != null && loadMoreEnabled) {
            loadMoreEnabled = false;
            initLoadMoreView();
            mHisOdrRecyclerView.setLoadMoreListener(null);
            // Ends load-more, reporting that no more data is available.
            mHisOdrRecyclerView.loadMoreFinish(false, false);
            footView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaches the load-more view both as a footer and as the load-more indicator. It is created
     * first if needed, so removeFooterView always receives a view.
     */
    private void initLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        mHisOdrRecyclerView.removeFooterView(loadMoreView);
        mHisOdrRecyclerView.setLoadMoreView(null);
    }

    /**
     * 启用上拉加载更多
     */
    private void enableLoadMore() {
        // The guard keeps repeated refreshes from adding the load-more footer more than once.
        if (mHisOdrRecyclerView != null && !loadMoreEnabled) {
            loadMoreEnabled = true;
            showLoadMoreView();
            mHisOdrRecyclerView.setLoadMoreListener(loadMoreListener);
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }
    }

    private void showLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        // Hides the end-of-list footer again while load-more is active.
        footView.setVisibility(View.GONE);
        mHisOdrRecyclerView.addFooterView(loadMoreView);
        mHisOdrRecyclerView.setLoadMoreView(loadMoreView);
    }


}
