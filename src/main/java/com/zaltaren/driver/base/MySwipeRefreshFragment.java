/*
 * Gives list screens a paged, pull-to-refresh list with no title bar or swipe-back gesture.
 * setupList installs the adapter and a hidden end footer, then starts the first refresh. Pull
 * gestures and reaching the list's end post delayed loadData calls on one shared handler.
 * Subclasses pass each result to showData, which replaces the list on page 1, appends on later
 * pages, and turns load-more off after a short page. page and loadingMore are the state these
 * paths share, and every delayed load runs on the handler's looper thread.
 */
package com.zaltaren.driver.base;

import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.player.mvplibrary.base.BaseFragment;
import com.player.mvplibrary.base.BasePresenter;
import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.zaltaren.driver.R;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public abstract class MySwipeRefreshFragment<P extends BasePresenter> extends BaseFragment<P> {

    @BindView(R.id.unify_swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.unify_statefulLayout)
    protected StatefulLayout mStatefulLayout;
    @BindView(R.id.unify_swipeRecyclerView)
    protected SwipeRecyclerView mSwipeRecyclerView;

    /**
     * Every delayed load is posted here, so one removeCallbacksAndMessages(null) in refreshData or
     * onDestroyView cancels them all.
     */
    protected Handler handler = new Handler();

    /**
     * Pages start at 1, and showData uses page == 1 to decide whether to replace the list or
     * append to it.
     */
    protected int page = 1;

    protected int pageSize = 10;

    private BaseRecyclerAdapter adapter;

    protected MaterialLoadMoreView loadMoreView;

    /**
     * Marks whether the load-more listener and loading footer are installed, which keeps
     * enableLoadMore and finishLoadMore from repeating their work.
     */
    protected boolean loadingMore;

    protected abstract void loadData(int page, int pageSize);

    protected View footView;

    protected OnLastFragmentListener lastFragmentListener;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {//下拉加载回调事件

        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    /**
     * Needs the bound views, so it must be called after binding; the startRefresh at the end
     * schedules the first loadData about one second later.
     */
    protected void setupList(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;

        WidgetUtils.initRecyclerView(mSwipeRecyclerView, 0);

        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mSwipeRecyclerView, false);

        footView.setVisibility(View.GONE);

        mSwipeRecyclerView.addFooterView(footView);
        mSwipeRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        startRefresh();

    }


    // 开始刷新数据
    protected void startRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }

    /**
     * A page shorter than pageSize leads here: the loading footer and listener are removed, the
     * list is told no more pages follow, and the static end footer appears.
     */
    protected void finishLoadMore() {
        if (mSwipeRecyclerView == null) {
            return;
        }
        if (!loadingMore) {
            return;
        }
        loadingMore = false;

        setupLoadMoreView();

        mSwipeRecyclerView.setLoadMoreListener(null);

        mSwipeRecyclerView.loadMoreFinish(false, false);

        footView.setVisibility(View.VISIBLE);
    }

    protected void setupLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        // Taking the loading footer out here lets showLoadMoreView add it again later.
        mSwipeRecyclerView.removeFooterView(loadMoreView);

        // 把默认的Footer置为null
        mSwipeRecyclerView.setLoadMoreView(null);
    }

    protected void enableLoadMore() {
        if (mSwipeRecyclerView == null) {
            return;
        }
        if (loadingMore) {
            return;
        }
        loadingMore = true;

        // 设置LoadMoreView
        showLoadMoreView();

        // 设置LoadMoreListener
        mSwipeRecyclerView.setLoadMoreListener(loadMoreListener);

        mSwipeRecyclerView.loadMoreFinish(false, true);
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // The page goes up before the delayed call, so each scroll to the end asks for the
            // next page: 2, then 3, and so on.
            page++;
            handler.postDelayed(() -> {
                loadData(page, pageSize);

                if (mSwipeRecyclerView != null) {
                    // After each page the list is told more may follow, until showData sees a
                    // short page and calls finishLoadMore.
                    mSwipeRecyclerView.loadMoreFinish(false, true);
                }
            }, 1000); // 上拉加载时的延时
        }
    };

    protected void showLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        // Only one of the two footers is visible at a time.
        footView.setVisibility(View.GONE);


        mSwipeRecyclerView.addFooterView(loadMoreView);
        mSwipeRecyclerView.setLoadMoreView(loadMoreView);
    }

    @Override
    public void onDestroyView() {
        //防止在销毁的时候还去用Handler
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    protected void refreshData() {
        // Cancelling first means a pending load-more cannot deliver an old page after the page has
        // gone back to 1.
        handler.removeCallbacksAndMessages(null);
        if (mSwipeRecyclerView != null && loadingMore) {
            mSwipeRecyclerView.loadMoreFinish(false, true);
        }
        handler.postDelayed(() -> {
            // Resetting to page 1 in the delayed load makes showData replace the list rather than
            // append to it.
            page = 1;
            loadData(page, pageSize);
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Load-more is turned back on after each refresh, in case an earlier short page had
            // turned it off.
            enableLoadMore();
        }, 1000);

    }


    /**
     * A null list changes nothing. With pageSize 10: page 1 and 0 items shows the empty state;
     * page 2 and 10 items appends them and keeps load-more on; page 2 and 7 items appends them and
     * ends paging, since 10 > 7.
     */
    protected void showData(List dataList) {
        if (dataList == null) {
            return;
        }
        if (page == 1 && dataList.size() == 0) {
            mStatefulLayout.showEmpty();
            return;
        }

        if (page == 1) {
            adapter.refresh(dataList);
        } else {
            adapter.loadMore(dataList);
        }

        if (pageSize > dataList.size()) {
            finishLoadMore();
        }
        mStatefulLayout.showContent();
    }

}
