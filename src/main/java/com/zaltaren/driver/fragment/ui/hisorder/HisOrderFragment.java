/*
 * Lists history orders through HisOrderPresenterImpl, five per page, with pull-to-refresh and
 * load-more that each send one request after a one-second delay. page is set to 1 on refresh and
 * increased on load-more, and rolled back on error. Replies come to kOrderHisListOk. If any row
 * there is in one of the listed in-progress states, the list is emptied and that order's id is
 * posted on RxBus instead of showing anything. filterByDate stores a date for later requests and
 * restarts from page 1.
 */
package com.zaltaren.driver.fragment.ui.hisorder;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 历史订单展示
 *
 */
public class HisOrderFragment extends BaseFragment<HisOrderPresenterImpl> implements HisOrderContract.View {
    // 静态化
    public static HisOrderFragment newInstance() {
        Bundle args = new Bundle();
        HisOrderFragment fragment = new HisOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String KEY_ORDER_TYPE = "MY_ORDER_TYPE";
    @BindView(R.id.hisodr_recycler_view)
    SwipeRecyclerView mHisOdrRecyclerView;
    @BindView(R.id.hisodr_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.hisodr_stateful)
    StatefulLayout mHisOdrStateful;
    private HisOrderAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Rows per request. A reply with fewer rows ends paging, e.g. 3 rows of 5.
     */
    private int pageSize = 5;
    /**
     * Last page asked for. Load-more raises it before sending, and onError lowers it when above 1.
     */
    private int page = 1;
    private View footView;
    private boolean loadMoreEnabled;
    private MaterialLoadMoreView loadMoreView;
    private String queryDate;
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Raised before the delay, so the delayed request asks for the new page, e.g. 1
            // becomes 2.
            page++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.requestOrderHistory(page, pageSize, queryDate);
                }
            }, 1000);
        }
    };

    private void refreshData() {
        // Removes any pending load-more post, so an old page is not requested after the reset.
        // loadMoreFinish clears that load-more's loading state.
        handler.removeCallbacksAndMessages(null);
        if (mHisOdrRecyclerView != null && loadMoreEnabled) {
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reset only when the delayed request is sent, so a load-more reply arriving in
                // the one-second gap still counts as a later page.
                page = 1;
                mPresenter.requestOrderHistory(page, pageSize, queryDate);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                enableLoadMore();
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_his_order;
    }

    protected void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // 刷新列表开始加载数据
        startRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(mHisOdrRecyclerView, 0);
        Bundle data = getArguments();
        adapter = new HisOrderAdapter(R.layout.item_myorder_kcar);
        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mHisOdrRecyclerView, false);
        footView.setVisibility(View.GONE);
        mHisOdrRecyclerView.addFooterView(footView);
        mHisOdrRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(0xff0099cc, 0xffff4444, 0xff669900, 0xffaa66cc, 0xffff8800);
        initListeners();
    }

    @Override
    public void kOrderHisListOk(List<KcNowOrder> kcHisOrders) {
        /**
         * 过滤 是否存在进行中 的订单
         */
        if (page == 1 && kcHisOrders.size() == 0) {
            //当日订单没有历史订单 展示空数据布局
            adapter.clear();
            mHisOdrStateful.showEmpty();
            return;
        }
        // An empty later page skips this loop, appends nothing, and since 0 is below pageSize ends
        // paging.
        for (KcNowOrder order : kcHisOrders) {
            int state = order.getStatus();
            // The first row with one of these statuses empties the list, shows the empty state,
            // posts its id and returns. No row of that reply is shown and paging is not updated.
            if (!(state == 1
                    || state == 2
                    || state == 3
                    || state == 5
                    || state == 10
                    || state == 11
                    || state == 12)) {
                /**
                 * 没有 进行中 的订单
                 */
                continue;
            }
            adapter.clear();
            mHisOdrStateful.showEmpty();
            RxBus.get().post("DEIVER_ORDER_GOING_ACTION", order.getId());
            return;
        }
        // Page 1 replaces the rows and later pages append.
        if (page == 1) {
            adapter.refresh(kcHisOrders);
        } else {
            adapter.loadMore(kcHisOrders);
        }
        // A short page removes load-more. A full page re-arms it for the next request.
        if (pageSize > kcHisOrders.size()) {
            showNoMore();
        } else {
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }
        mHisOdrStateful.showContent();
    }

    @Override
    public void onError(int code, String errMsg) {
        // Rolls back the page that failed, so the next load-more asks for it again. Page 1 stays
        // 1. The error then goes on to the base handling.
        if (page > 1) page--;
        if (mHisOdrRecyclerView != null && loadMoreEnabled) mHisOdrRecyclerView.loadMoreFinish(false, true);
        super.onError(code, errMsg);
    }

    @Override
    public void onDestroyView() {
        // Only posts are removed here. The presenter binds its requests to the destroy events.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void startRefresh() {
        // Reached also from the public filterByDate, so the layout is checked before use.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }

    /**
     * Like the other list: drops the load-more view and listener, reports no more data and shows
     * the end footer.
     */
    private void showNoMore() {
        if (mHisOdrRecyclerView != null && loadMoreEnabled) {
            loadMoreEnabled = false;
            removeLoadMoreView();
            mHisOdrRecyclerView.setLoadMoreListener(null);
            mHisOdrRecyclerView.loadMoreFinish(false, false);
            footView.setVisibility(View.VISIBLE);
        }
    }

    private void removeLoadMoreView() {
        // Created here too, so removeFooterView always gets a view.
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        mHisOdrRecyclerView.removeFooterView(loadMoreView);
        mHisOdrRecyclerView.setLoadMoreView(null);
    }

    private void enableLoadMore() {
        // Does nothing while load-more is already on, so repeated refreshes add no second footer
        // or listener.
        if (mHisOdrRecyclerView != null && !loadMoreEnabled) {
            loadMoreEnabled = true;
            addLoadMoreView();
            mHisOdrRecyclerView.setLoadMoreListener(loadMoreListener);
            mHisOdrRecyclerView.loadMoreFinish(false, true);
        }
    }

    private void addLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        footView.setVisibility(View.GONE);
        mHisOdrRecyclerView.addFooterView(loadMoreView);
        mHisOdrRecyclerView.setLoadMoreView(loadMoreView);
    }

    /**
     * 根据时间筛选 历史数据
     */
    public void filterByDate(String queryDate) {
        // The date is stored before the refresh so that the page-1 request already carries it.
        this.queryDate = queryDate;
        startRefresh();
    }

}
