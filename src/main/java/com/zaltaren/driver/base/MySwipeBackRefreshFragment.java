/*
 * Adds a paged, pull-to-refresh list on top of the swipe-back title bar. setupList installs the
 * adapter and a hidden end footer, then starts the first refresh. Pull gestures and reaching the
 * list's end post delayed loadData calls on one shared handler. Subclasses pass each result to
 * showData, which replaces the list on page 1, appends on later pages, and turns load-more off
 * after a short page. The host activity must implement OnLastFragmentListener, which receives the
 * back click and next-page events.
 */
package com.zaltaren.driver.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.player.mvplibrary.base.BasePresenter;
import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public abstract class MySwipeBackRefreshFragment<P extends BasePresenter> extends MySwipeBackFragment<P> {

    @BindView(R.id.unify_swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.unify_statefulLayout)
    protected StatefulLayout mStatefulLayout;
    @BindView(R.id.unify_swipeRecyclerView)
    protected SwipeRecyclerView mSwipeRecyclerView;

    /**
     * All delayed loads go through this one handler, so refreshData and onDestroyView can cancel
     * every pending load with a single removeCallbacksAndMessages(null).
     */
    protected Handler handler = new Handler();

    /**
     * Pages start at 1, and showData tests page == 1 to choose between replacing and appending.
     */
    protected int page = 1;

    protected int pageSize = 10;

    private BaseRecyclerAdapter adapter;

    protected MaterialLoadMoreView loadMoreView;

    /**
     * True while the load-more listener and footer are installed; enableLoadMore and
     * finishLoadMore check it so each change happens only once.
     */
    protected boolean loadingMore;

    protected abstract void loadData(int page, int pageSize);

    protected View footView;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {//下拉加载回调事件

        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    /**
     * Uses the bound views directly, so it must run after binding; it ends with startRefresh, so
     * the first loadData arrives about one second later.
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

    protected OnLastFragmentListener lastFragmentListener;

    @Override
    protected void bindBackClick() {
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastFragmentListener.onFinish();
            }
        });
    }

    // 开始刷新数据
    protected void startRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }

    /**
     * Runs after a short page: it drops the loading footer and listener, tells the list no more
     * pages follow, and shows the static end footer.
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
        // The loading footer is removed here so the next showLoadMoreView can add it again.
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
            // The page is raised before the delayed load, so after a refresh the pages go 1, then
            // 2, 3 on each scroll to the end; a refresh in between cancels the pending load and
            // sets the page back to 1.
            page++;
            handler.postDelayed(() -> {
                loadData(page, pageSize);

                if (mSwipeRecyclerView != null) {
                    // The list is told more data may follow, and showData turns this off through
                    // finishLoadMore when a page is short.
                    mSwipeRecyclerView.loadMoreFinish(false, true);
                }
            }, 1000); // 上拉加载时的延时
        }
    };

    protected void showLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        // The static end footer and the loading footer are never visible at the same time.
        footView.setVisibility(View.GONE);


        mSwipeRecyclerView.addFooterView(loadMoreView);
        mSwipeRecyclerView.setLoadMoreView(loadMoreView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that doesn't implement the listener fails at attach time, not later on a back
        // click.
        if (context instanceof OnLastFragmentListener) {
            lastFragmentListener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onDestroyView() {
        //防止在销毁的时候还去用Handler
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lastFragmentListener = null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // FRAGMENT_CLOSE_REQ is the request code used by startNextPage. The host is told only on RESULT_OK with a
        // non-null bundle.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == RESULT_OK && data != null) {
            lastFragmentListener.onLastFragment();
        }
    }

    protected void refreshData() {
        // Pending loads are cancelled, including a delayed load-more, so an old higher page cannot
        // arrive after the reset.
        handler.removeCallbacksAndMessages(null);
        if (mSwipeRecyclerView != null && loadingMore) {
            mSwipeRecyclerView.loadMoreFinish(false, true);
        }
        handler.postDelayed(() -> {
            // The page goes back to 1 in the delayed load, so showData replaces the list instead
            // of appending to it.
            page = 1;
            loadData(page, pageSize);
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Load-more is set up again after each refresh, because a short page earlier may have
            // turned it off.
            enableLoadMore();
        }, 1000);

    }


    /**
     * A null list leaves the adapter and layout as they were. With pageSize 10: page 1 with 0
     * items shows the empty state; page 1 with 10 items replaces the list and keeps load-more on;
     * page 3 with 4 items appends them, and because 10 > 4 it calls finishLoadMore.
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

    /**
     * 下一页
     */
    protected void startNextPage(MySwipeBackFragment fragment){
        // The host is notified first, then the next fragment starts with request code FRAGMENT_CLOSE_REQ so its
        // result can be recognized in onFragmentResult.
        lastFragmentListener.onCloseBack();
        startForResult(fragment,MessageEvents.FRAGMENT_CLOSE_REQ);
    }

}
