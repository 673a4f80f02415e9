package com.zaltaren.driver.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.player.mvplibrary.base.BaseActivity;
import com.player.mvplibrary.base.BasePresenter;
import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.zaltaren.driver.R;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 下拉刷新、上拉分页的列表页基类。布局需含 unify_swipeRefreshLayout、unify_statefulLayout 和
 * unify_swipeRecyclerView；页码从 1 开始，refreshData 回到第 1 页。
 */
public abstract class MySupportRefreshActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected int pageIndex = 1;

    protected int pageSize = 10;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected StatefulLayout mStatefulLayout;
    protected SwipeRecyclerView mSwipeRecyclerView;

    /**
     * 加载第 pageIndex 页，结果到后由子类显示
     */
    protected abstract void loadData(int pageIndex, int pageSize);

    protected void setupRecyclerView(BaseRecyclerAdapter adapter) {
        mSwipeRefreshLayout = findViewById(R.id.unify_swipeRefreshLayout);
        mStatefulLayout = findViewById(R.id.unify_statefulLayout);
        mSwipeRecyclerView = findViewById(R.id.unify_swipeRecyclerView);

        mSwipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MaterialLoadMoreView loadMoreView = new MaterialLoadMoreView(this);
        mSwipeRecyclerView.addFooterView(loadMoreView);
        mSwipeRecyclerView.setLoadMoreView(loadMoreView);
        mSwipeRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData(pageIndex, pageSize);
            }
        });
        mSwipeRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        refreshData();
    }

    protected void refreshData() {
        pageIndex = 1;
        loadData(pageIndex, pageSize);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRecyclerView.loadMoreFinish(false, true);
    }

    /**
     * 最后一页已到：不再上拉加载
     */
    protected void cancelNotification() {
        mSwipeRecyclerView.loadMoreFinish(false, false);
    }
}
