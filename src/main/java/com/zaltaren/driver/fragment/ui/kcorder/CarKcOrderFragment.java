/*
 * Polls the driver's ongoing orders every ten seconds while its view exists, shows each result as
 * a vertical list and jumps to navigation for the first order in status 1, 2 or 3. The polling
 * runnable reschedules itself on a shared Handler, and the presenter answers through
 * kOrderMyGoingOk. That callback rebuilds the list and also runs the navigation check.
 * onDestroyView clears the Handler, which ends the loop.
 */
package com.zaltaren.driver.fragment.ui.kcorder;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;

import java.util.List;

/**
 * @category 实时订单加载主页面
 */
public class CarKcOrderFragment extends BaseFragment<CarKcOrderPresenter> implements CarKcOrderContract.View {
    private Handler handler = new Handler();
    /**
     * Runs once at once from initView, then re-posts itself, so each run both requests data and
     * schedules the next; only clearing the Handler stops it.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            mPresenter.loadMyGoingOrders(CommonUtils.getQueryToken());
            handler.postDelayed(this, 10000); // 每10秒调用一次
        }
    };

    @BindView(R.id.cknoworder_recycler_view)
    RecyclerView mRecyclerView;

    public static CarKcOrderFragment newInstance() {
        Bundle args = new Bundle();
        CarKcOrderFragment fragment = new CarKcOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kcnow_order;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        handler.post(pollTask); // 开始轮询
    }



    @Override
    public void kOrderMyGoingOk(final List<KcNowOrder> history) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        OrderAdapter mAdapter = new OrderAdapter(history);
        mRecyclerView.setAdapter(mAdapter);
        navigateToActiveOrder(history);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null); // 停止轮询
        super.onDestroyView();
    }

    /**
     * Picks the first order, in list order, with status 1, 2 or 3; for statuses [4, 2, 1] the
     * second order is used. While DriverCache reports a receive in progress, only the saved id and
     * quoted money are refreshed and no screen is launched, so repeated polls do not open
     * navigation again.
     */
    private void navigateToActiveOrder(List<KcNowOrder> history) {
        if (history == null || history.size() == 0) {
            return;
        }
        for (KcNowOrder data : history) {
            int state = data.getStatus();
            if (state == 1 || state == 2 || state == 3) {
                if (DriverCache.isNowReceiving()) {
                    DriverCache.saveNowReceiveOrder(data.getId(), data.getQuoteDriverMoney());
                    return;
                }
                DriverCache.setNowReceiving();
                DriverCache.clearNowReceiveOrder();
                DriverCache.saveNowReceiveOrder(data.getId(), data.getQuoteDriverMoney());
                DriverNavActivity.launch(MyApp.getContext(), data);
                return; // 找到第一个活跃订单就跳转并停止循环
            }
        }
    }

}
