/*
 * Loads one tab of the driver's orders page by page and adds up their count and driver income.
 * initView picks the row layout from the order type in the arguments and then starts a refresh. A
 * refresh waits one second, asks for page 1 and turns load-more on. Each load-more asks for the
 * next page after the same delay. Every reply goes through showOrders, which replaces or appends
 * rows, updates the totals, ends paging on a short page and pushes the totals to MyOrderActivity.
 * The handler and the disposables are emptied in onDestroyView, so no delayed post or late reply
 * runs on a released view.
 */
package com.zaltaren.driver.fragment.ui.hiskc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.ui.kcorder.MyOrderActivity;
import com.zaltaren.driver.adapter.OrderTypeAdapter;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xutil.data.DateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Shows one tab of the driver's orders from the order history endpoint: odd types are today's
 * orders, even types every day's. Refresh loads page 1 again and load-more the next page.
 */
public class MyOrderFragment extends BaseFragment  {
    /**
     * Bundle key for the order type: newInstance writes it and initView reads it into page,
     * falling back to 1 when it is absent.
     */
    private static final String KEY_ORDER_TYPE = "MY_ORDER_TYPE";
    @BindView(R.id.myorder_recycler_view)
    SwipeRecyclerView mMyOrderRecyclerView;
    @BindView(R.id.carkc_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private OrderTypeAdapter adapter;
    /**
     * Bound to the thread that builds the fragment. It carries the one-second delays of refresh
     * and load-more, and onDestroyView removes every pending post.
     */
    private Handler handler = new Handler();
    /**
     * Holds every request subscription so that onDestroyView can end them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Rows asked for per request. A reply with fewer rows marks the end of the list, e.g. 7 rows
     * ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Orders and driver income over the rows loaded since the last refresh, shown as the screen's
     * totals while this tab is selected.
     */
    private int totalOrder;
    private double totalMoney;
    /**
     * Holds the order type from the arguments, not a page number. It picks the row layout and
     * whether queryDate is sent.
     */
    private int page = 1;
    /**
     * Counts load-more calls since the last refresh, less a failed last one, so the next page asked
     * for is loadCount + 1.
     */
    private int loadCount = 0;
    /**
     * End-of-list footer, hidden until showNoMore and hidden again when the load-more view comes
     * back.
     */
    private View footView;
    /**
     * Guards enableLoadMore and showNoMore, so the load-more view is added once and removed only
     * when present.
     */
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
            // Incremented before the delay, so the delayed request asks for the next page.
            loadCount++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the first load-more, loadCount is 1, so page 2 is requested.
                    // loadMoreFinish runs as soon as the request is sent, not when the reply
                    // comes; a short reply later ends paging through showNoMore.
                    loadOrders(loadCount + 1);
                    if (mMyOrderRecyclerView != null) {
                        mMyOrderRecyclerView.loadMoreFinish(false, true);
                    }
                }
            }, 1000);
        }
    };

    private void refreshData(){
        // Reset, so paging starts again after page 1.
        loadCount = 0;
        // The spinner stops and load-more is re-armed as soon as the page-1 request is sent.
        // enableLoadMore puts back the listener that an earlier short page removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadOrders(1);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                enableLoadMore();
            }
        }, 1000);
    }

    protected void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(mMyOrderRecyclerView, 0);
        Bundle data = getArguments();
        if (data != null){
            page = data.getInt(KEY_ORDER_TYPE,1);
        }
        // Types 1 and 2 use one row layout and higher types the other. The type itself also goes
        // to the adapter.
        if (page <= 2){
            adapter = new OrderTypeAdapter(R.layout.item_myorder_ztcar);
        }else {
            adapter = new OrderTypeAdapter(R.layout.item_myorder_kcar);
        }
        adapter.setOrderType(page);
        // Inflated with the list as parent so it gets layout params, but not attached (false),
        // then added as a footer.
        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mMyOrderRecyclerView,false);
        footView.setVisibility(View.GONE);
        mMyOrderRecyclerView.addFooterView(footView);
        mMyOrderRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(0xff0099cc,0xffff4444,0xff669900,0xffaa66cc,0xffff8800);
        initListeners();
    }

    @Override
    public void onDestroyView() {
        // Pending posts are removed before the subscriptions are cleared, so no delayed request
        // starts after the clear.
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        super.onDestroyView();
    }

    private void loadOrders(final int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("token", CommonUtils.getQueryToken());
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // 当日订单 asks for today only; 历史订单 sends no date and gets every day.
        if (page % 2 == 1) {
            params.put("queryDate", DateUtils.getNowString(DateUtils.yyyyMMdd.get()));
        }
        // The list from the composed stream goes to showOrders with the page it was asked for. Any
        // error goes to the second consumer instead.
        disposables.add(DataManager.getInstance()
                .kOrderHisList(RequestUtil.getRequestBody(params))
                .compose(RxUtil.handleCode())
                .subscribe(new Consumer<List<KcNowOrder>>() {
                    @Override
                    public void accept(List<KcNowOrder> orders) throws Exception {
                        showOrders(pageIndex, orders);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Rolls back only when the failed page is the one the latest load-more
                        // asked for. E.g. loadCount 2 asked for page 3; it fails, so loadCount
                        // becomes 1 and the next load-more asks for page 3 again. A failed page 1
                        // leaves the counter alone.
                        if (pageIndex > 1 && loadCount == pageIndex - 1) {
                            loadCount--;
                        }
                        ToastUtils.showError(throwable.getMessage());
                    }
                }));
    }

    private void showOrders(int pageIndex, List<KcNowOrder> orders) {
        // Page 1 replaces the rows and zeroes the totals before counting. Later pages append and
        // add to the running totals.
        if (pageIndex == 1) {
            adapter.refresh(orders);
            totalOrder = 0;
            totalMoney = 0;
        } else {
            adapter.loadMore(orders);
        }
        for (KcNowOrder order : orders) {
            totalOrder++;
            totalMoney += NumberUtils.toDouble(order.getDriverMoney(), 0);
        }
        // Also true for an empty page 1, which shows the end footer at once.
        if (orders.size() < PAGE_SIZE) {
            showNoMore();
        }
        showTotals();
    }

    /**
     * Shows this tab's totals on the screen when this tab is the selected one.
     */
    public void showTotals() {
        // The instanceof test is false when getActivity() is null or another activity, and then
        // nothing is shown.
        if (getActivity() instanceof MyOrderActivity) {
            ((MyOrderActivity) getActivity()).showTotals(this, totalOrder, totalMoney);
        }
    }

    /**
     * The type goes in the arguments Bundle, which Android keeps when the fragment is recreated.
     */
    public static MyOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_ORDER_TYPE,type);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void  startRefresh() {
        // setRefreshing(true) only shows the spinner and does not call the refresh listener, so
        // refreshData is called directly.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    /**
     * Drops the load-more view and listener, tells the list there is no more data, and shows the
     * end footer instead.
     */
    private void showNoMore(){
        if (mMyOrderRecyclerView != null && loadMoreEnabled) {
            loadMoreEnabled = false;
            removeLoadMoreView();
            mMyOrderRecyclerView.setLoadMoreListener(null);
            mMyOrderRecyclerView.loadMoreFinish(false,false);
            footView.setVisibility(View.VISIBLE);
        }
    }

    private void removeLoadMoreView() {
        // Created here too, so removeFooterView always gets a view even if load-more was never
        // turned on.
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
         mMyOrderRecyclerView.removeFooterView(loadMoreView);
         mMyOrderRecyclerView.setLoadMoreView(null);
    }

    /**
     * Does nothing while load-more is already on, so repeated refreshes do not stack footers or
     * listeners.
     */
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
