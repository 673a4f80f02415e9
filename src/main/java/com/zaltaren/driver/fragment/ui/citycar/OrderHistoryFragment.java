/*
 * Paged, keyword-searchable list of the driver's order history. initView sets a page size of 10
 * and attaches an AssignedOrderListAdapter. searchOrders stores the keyword and calls
 * startRefresh. loadData sends the query token, page, page size and stored keyword to the history
 * request. It hands a successful list to showData, and on failure steps page back and shows the
 * error. Each request's subscription is held in disposables until onDestroyView clears it.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.os.Bundle;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.base.MySwipeRefreshFragment;
import com.zaltaren.driver.fragment.ui.citycar.assignedorder.AssignedOrderListAdapter;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OrderHistoryFragment extends MySwipeRefreshFragment {
    private AssignedOrderListAdapter orderAdapter;
    /**
     * Holds only the most recent page received; each success replaces it rather than appending.
     */
    private List<OrderAssignedToMe> orders;
    /**
     * Null until searchOrders is first called, and loadData sends whatever is stored, including
     * null.
     */
    private String keyword;
    /**
     * Final and reused: clear in onDestroyView disposes the current requests but leaves the
     * container able to accept new ones if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static OrderHistoryFragment newInstance() {
        return new OrderHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cjc_his_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Written into the base class's field, so each request asks for 10 rows.
        pageSize = 10;
        orderAdapter = new AssignedOrderListAdapter(R.layout.item_cjck_his_order);
        setupList(orderAdapter);
    }

    @Override
    public void onStopLoad() {
        // Only the loading dialog is dismissed here.
        dismissLoadingDialog();
    }

    /*******************************网络请求******************************/
    public void searchOrders(String keyword) {
        // Kept in a field because loadData receives only page and size, so later pages reuse the
        // same keyword.
        this.keyword = keyword;
        startRefresh();
    }

    @Override
    protected void loadData(int page, int pageSize) {
        disposables.add(DataManager.getInstance()
                .cjcDriverOrderHistory(CommonUtils.getQueryToken(), page, pageSize, keyword)
                .compose(RxUtil.handleCode())
                .subscribe(new Consumer<List<OrderAssignedToMe>>() {
                    @Override
                    public void accept(List<OrderAssignedToMe> orderAssignedToMes) throws Exception {
                        orders = orderAssignedToMes;
                        showData(orders);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Steps the page back so a retry asks for the failed page again; e.g. a
                        // failure on page 3 leaves page at 2, while a failure on page 1 leaves it
                        // at 1.
                        if (OrderHistoryFragment.this.page > 1) OrderHistoryFragment.this.page--;
                        ToastUtils.showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no pending response reaches showData after the view is torn
        // down.
        disposables.clear();
        super.onDestroyView();
    }

}
