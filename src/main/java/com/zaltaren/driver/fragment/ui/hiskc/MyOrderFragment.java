package com.zaltaren.driver.fragment.ui.hiskc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.R;
import com.zaltaren.driver.adapter.OrderTypeAdapter;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab of orders from a fixed local list of four identical items. Refresh and load-more
 * only wait one second and then re-show that list; no request is made.
 */
public class MyOrderFragment extends BaseFragment  {
    private static final String KEY_ORDER_TYPE = "MY_ORDER_TYPE";
    @BindView(R.id.myorder_recycler_view)
    SwipeRecyclerView mMyOrderRecyclerView;
    @BindView(R.id.carkc_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private OrderTypeAdapter adapter;
    private Handler handler = new Handler();
    private List<String> items = new ArrayList<>();
    /**
     * Order type taken from the arguments, default 1. Values up to 2 use the ztcar row layout,
     * larger values use the kcar row layout.
     */
    private int page = 1;
    /**
     * Counts load-more calls since the last refresh. The second call ends paging.
     */
    private int loadCount = 0;
    private View footView;
    private boolean loadMoreEnabled;
    private MaterialLoadMoreView loadMoreView;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener(){
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Incremented before the delay, so the delayed check sees this call. After a refresh,
            // the first load gives 1 and more loads are allowed. The second gives 2 and showNoMore
            // runs.
            loadCount++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Every load appends the same four items again.
                    adapter.loadMore(items);
                    if (mMyOrderRecyclerView != null) {
                        // Checked because the binding may have been cleared by the time the
                        // delayed task runs.
                        mMyOrderRecyclerView.loadMoreFinish(false, true);
                    }
                    if (loadCount >= 2){
                        showNoMore();
                    }
                }
            }, 1000);
        }
    };

    private void refreshData(){
        // Reset, so a fresh list allows two loads again before the end footer appears.
        loadCount = 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.refresh(items);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // enableLoadMore does nothing while paging is already enabled, so repeated
                // refreshes do not add the listener or loading view twice.
                enableLoadMore();
            }
        }, 1000);
    }

    protected void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Shows the spinner and starts the first load as soon as the listener is set.
        startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(mMyOrderRecyclerView, 0);
        for (int i = 0; i < 4; i++) {
            items.add("测试");
        }
        Bundle data = getArguments();
        if (data != null){
            // Stays 1 when the key is absent.
            page = data.getInt(KEY_ORDER_TYPE,1);
        }
        if (page <= 2){
            adapter = new OrderTypeAdapter(R.layout.item_myorder_ztcar);
        }else {
            adapter = new OrderTypeAdapter(R.layout.item_myorder_kcar);
        }
        adapter.setOrderType(page);
        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mMyOrderRecyclerView,false);
        // Hidden until showNoMore. addLoadMoreView hides it again, so it is never shown together
        // with the loading view.
        footView.setVisibility(View.GONE);
        mMyOrderRecyclerView.addFooterView(footView);
        mMyOrderRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(0xff0099cc,0xffff4444,0xff669900,0xffaa66cc,0xffff8800);
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // Drops pending delayed tasks before the view goes away, so they cannot touch the adapter
        // after that.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * The order type reaches the fragment only through this bundle. initView reads it back under
     * the same key.
     */
    public static MyOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_ORDER_TYPE,type);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void  startRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    private void showNoMore(){
        // Only the first call after enableLoadMore has any effect. Later calls are ignored until
        // paging is enabled again.
        if (mMyOrderRecyclerView != null && loadMoreEnabled) {
            loadMoreEnabled = false;
            removeLoadMoreView();
            mMyOrderRecyclerView.setLoadMoreListener(null);
            mMyOrderRecyclerView.loadMoreFinish(false,false);
            footView.setVisibility(View.VISIBLE);
        }
    }

    private void removeLoadMoreView() {
        // Creates the view if needed, so the removal always gets a non-null argument.
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
         mMyOrderRecyclerView.removeFooterView(loadMoreView);
         mMyOrderRecyclerView.setLoadMoreView(null);
    }

    private void enableLoadMore(){
        if (mMyOrderRecyclerView != null && !loadMoreEnabled){
            loadMoreEnabled = true;
            addLoadMoreView();
            mMyOrderRecyclerView.setLoadMoreListener(loadMoreListener);
            mMyOrderRecyclerView.loadMoreFinish(false,true);
        }
    }

    private void addLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        footView.setVisibility(View.GONE);
        mMyOrderRecyclerView.addFooterView(loadMoreView);
        mMyOrderRecyclerView.setLoadMoreView(loadMoreView);
    }
}
