/*
 * Shows a paged list of recharge records on top of a swipe-refresh base fragment. The base
 * fragment calls loadData with a page and a size, and this fragment fetches that page for the
 * current token and passes it to showData. All subscriptions are collected in one
 * CompositeDisposable that is cleared when the view is destroyed, so responses that arrive later
 * are not delivered.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import android.os.Bundle;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.citykc.RechargeDetailBean;
import com.zaltaren.driver.base.MySwipeRefreshFragment;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RechargeDetailFragment extends MySwipeRefreshFragment {
    private RechargeDetailAdapter adapter;
    /**
     * Holds only the most recently received page, not the list built up so far.
     */
    private List<RechargeDetailBean> rechargeDetails;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static RechargeDetailFragment newInstance() {
        return new RechargeDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cjc_his_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the inherited page size before setupList, so that later loadData calls request 10
        // records per page.
        pageSize = 10;
        adapter = new RechargeDetailAdapter(R.layout.item_wallet_bill_detail);
        setupList(adapter);
    }

    @Override
    public void onStopLoad() {
        dismissLoadingDialog();
    }

    @Override
    protected void loadData(int pages, int pageSize) {
        disposables.add(DataManager.getInstance()
                .driverRechargeDetail(CommonUtils.getQueryToken(), pages, pageSize)
                .compose(RxUtil.handleCode())
                .subscribe(new Consumer<List<RechargeDetailBean>>() {
                    @Override
                    public void accept(List<RechargeDetailBean> data) throws Exception {
                        rechargeDetails = data;
                        showData(rechargeDetails);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After a failed load of a later page, steps the inherited page counter
                        // back so the next load-more retries the same page. Page 1 is never
                        // decremented.
                        if (page > 1) page--;
                        ToastUtils.showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the current subscriptions but leaves the container usable, so a
        // re-created view can add new ones.
        disposables.clear();
        super.onDestroyView();
    }

}
