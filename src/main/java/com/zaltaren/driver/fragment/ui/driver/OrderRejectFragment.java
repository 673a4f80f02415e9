/*
 * Shows a driver's rejected orders in a swipe list inside a stateful layout, loading them through
 * the presenter in pages of 10. Pull-to-refresh and the first open both go through refreshData,
 * which waits one second, requests page 1 and turns load-more on; scrolling to the end then asks
 * for the next page after another second. driverKOrderRejectListOK commits requestedPage into
 * pageIndex and decides whether load-more stays on, while onError only releases the load-more
 * indicator. All delayed requests share one Handler that is emptied when the view is destroyed,
 * and the host must implement OnLastFragmentListener for back and close handling.
 */
package com.zaltaren.driver.fragment.ui.driver;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.fragment.data.RejectedOrder;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * Paged list of rejected orders with pull-to-refresh and load-more. The last requested page decides
 * whether a result replaces the list or extends it.
 */
public class OrderRejectFragment extends MySwipeBackFragment<OrderRejectPresenter> implements OrderRejectContract.View {

    private MaterialLoadMoreView loadMoreView;
    /**
     * True while the load-more footer and listener are installed; startLoadMore and stopLoadMore
     * check it so that each switch happens only once.
     */
    private boolean loadMoreEnabled;
    /**
     * End-of-list footer inflated in initView; it is visible only after load-more has been
     * stopped.
     */
    private View footView;
    private OnLastFragmentListener lastFragmentListener;

    @BindView(R.id.rejodr_recycler_view)
    SwipeRecyclerView mRejOdrRecyclerView;
    @BindView(R.id.rejodr_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rejodr_stateful)
    StatefulLayout mRejOdrStateful;

    private RejectOrderAdapter adapter;
    /**
     * Rows per request; a page shorter than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * Last page whose rows were applied to the adapter.
     */
    private int pageIndex = 1;
    /**
     * Page of the latest request; copied into pageIndex only when its rows arrive.
     */
    private int requestedPage = 1;
    private Handler handler = new Handler();

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    private com.yanzhenjie.recyclerview.SwipeRecyclerView.LoadMoreListener loadMoreListener = new com.yanzhenjie.recyclerview.SwipeRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // The next page is requested without moving pageIndex, so the response callback sees a
            // requested page above 1 and appends instead of replacing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestedPage = pageIndex + 1;
                    mPresenter.loadRejectList(requestedPage,pageSize);
                }
            }, 1000);
        }
    };
    /**
     * Called when a page comes back shorter than pageSize. It removes the load-more footer and
     * listener, tells the list that no more data follows and reveals the end-of-list footer. It
     * needs footView from initView.
     */
    private void stopLoadMore() {
        if (mRejOdrRecyclerView != null && loadMoreEnabled) {
            loadMoreEnabled = false;
            removeLoadMoreView();
            mRejOdrRecyclerView.setLoadMoreListener(null);
            mRejOdrRecyclerView.loadMoreFinish(false, false);
            footView.setVisibility(View.VISIBLE);
        }
    }

    private void removeLoadMoreView() {
        // The view is created if absent so that removeFooterView always gets a non-null view.
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        mRejOdrRecyclerView.removeFooterView(loadMoreView);
        mRejOdrRecyclerView.setLoadMoreView(null);
    }

    private void startLoadMore() {
        // The flag keeps repeated refreshes from adding the load-more footer a second time.
        if (mRejOdrRecyclerView != null && !loadMoreEnabled) {
            loadMoreEnabled = true;
            showLoadMoreView();

            mRejOdrRecyclerView.setLoadMoreListener(loadMoreListener);
            // Reports non-empty data with more to come, so the list fires onLoadMore again when
            // scrolled to the end.
            mRejOdrRecyclerView.loadMoreFinish(false, true);
        }
    }

    private void showLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        // The end-of-list footer and the load-more view are never shown together.
        footView.setVisibility(View.GONE);

        mRejOdrRecyclerView.addFooterView(loadMoreView);
        mRejOdrRecyclerView.setLoadMoreView(loadMoreView);
    }

    public static OrderRejectFragment newInstance() {
        Bundle args = new Bundle();
        OrderRejectFragment fragment = new OrderRejectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Waits a second, then requests page 1, stops the refresh spinner and re-enables load-more, so
     * a list ended by stopLoadMore can page again after a refresh.
     */
    private void refreshData() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestedPage = 1;
                mPresenter.loadRejectList(requestedPage, pageSize);

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                startLoadMore();
            }
        }, 1 * 1000);
    }
    @Override
    public void driverKOrderRejectListOK(List<RejectedOrder> data) {
        // A null list is ignored and leaves pageIndex unchanged.
        if (data == null) {
            return;
        }
        pageIndex = requestedPage;
        // An empty first page switches the stateful layout to its empty state and skips the
        // load-more handling below.
        if (pageIndex == 1 && data.size() == 0) {

            data.clear();
            mRejOdrStateful.showEmpty();
            return;
        }
        // Page 1 replaces the adapter's rows; any later page appends to them.
        if (pageIndex == 1) {
            adapter.refresh(data);
        } else {

            adapter.loadMore(data);
        }
        // With pageSize 10, a page of 7 rows ends paging, while a full page of 10 keeps load-more
        // active for the next request.
        if (pageSize > data.size()) {

            stopLoadMore();
        } else {
            mRejOdrRecyclerView.loadMoreFinish(false, true);
        }
        mRejOdrStateful.showContent();
    }

    @Override
    public void onError(int ErrorType, String errorMsg) {
        super.onError(ErrorType, errorMsg);
        // A failed page leaves pageIndex where it was, so the next load-more asks for it again.
        if (mRejOdrRecyclerView != null && loadMoreEnabled) {
            mRejOdrRecyclerView.loadMoreFinish(false, true);
        }
    }

    /**
     * Installs the refresh listener and starts the first load; initView calls it once the views
     * and the adapter exist.
     */
    protected void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        beginRefresh();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        startTrip("拒单记录");
        WidgetUtils.initRecyclerView(mRejOdrRecyclerView, 0);
        // The adapter and the end-of-list footer are set up before the first load is scheduled,
        // because the response handler and stopLoadMore both use them.
        adapter = new RejectOrderAdapter(R.layout.item_driver_order_reject);

        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mRejOdrRecyclerView, false);
        footView.setVisibility(View.GONE);
        mRejOdrRecyclerView.addFooterView(footView);
        mRejOdrRecyclerView.setAdapter(adapter);

        // Five ARGB colours for the refresh spinner.
        swipeRefreshLayout.setColorSchemeColors(0xff0099cc,0xffff4444,0xff669900,0xffaa66cc,0xffff8800);
        initListeners();
    }
    @Override
    protected void bindBackClick() {
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the listener set in onAttach; it is null after onDetach.
                lastFragmentListener.onFinish();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_order_reject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnLastFragmentListener; any other host fails at attach time with
        // a RuntimeException.
        if (context instanceof OnLastFragmentListener) {
            lastFragmentListener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops delayed refresh and load-more runnables so that none of them reaches the presenter
        // or the views after the view is gone.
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
        // Besides RESULT_OK, data must also be non-null.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == RESULT_OK && data != null) {
            lastFragmentListener.onLastFragment();
        }
    }
    /**
     * setRefreshing(true) only shows the spinner and does not call the refresh listener, so
     * refreshData is called directly.
     */
    private void beginRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }
}
