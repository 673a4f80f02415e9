/*
 * Shows the orders assigned to the driver and keeps alerting until they are handled. On start and
 * then every 20 seconds it plays an alert sound and reloads the list through the presenter. The
 * adapter's accept and decline buttons post the order id on RxBus, the tagged methods here pass it
 * to the presenter, and a successful reply triggers another refresh. When the list result is null
 * the screen closes, and right after an accept it also opens CityCarActivity.
 */
package com.zaltaren.driver.activity.ui.citycar.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.base.MySupportRefreshActivity;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.StatusBarUtils;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class CjOrderRemindActivity extends MySupportRefreshActivity<CjOrderRemindPresenterImpl>
        implements CjOrderRemindContract.View{
    /**
     * Set only by driverJieOrder and reset after the next list result, so only the first list
     * response after an accept can open CityCarActivity.
     */
    private boolean returnToCityCar=false;

    private Handler handler = new Handler();

    /**
     * 每20秒提醒一次
     */

    // 20秒
    private static final int REFRESH_INTERVAL_MS = 20000;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Returning here ends the loop once the activity is gone or closing. Otherwise the
            // next run is posted before the sound and the refresh, which keeps the 20-second cycle
            // going whatever those steps do.
            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                return;
            }
            // 通过Handler每隔20秒发送delay
            handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
            //播放提醒
            AudioPlayer.getInstance(mContext).playCjcNews();
            //请求数据
            refreshData();
        }
    };

    private OrderRemindAdapter orderAdapter;

    @Override
    protected void onDestroy() {
        // Removing the pending task and unregistering from RxBus before super.onDestroy keeps
        // timer runs and button events from reaching a destroyed activity.
        handler.removeCallbacks(refreshTask);
        AudioPlayer.getInstance(mContext).release();
        RxBus.get().unregister(this);
        //清除正在接收的订单
        DriverCache.clearNowReceiving();
        super.onDestroy();
    }

    /**
     * Receives the decline event that OrderRemindAdapter posts with the order's id.
     */
    @Subscribe(tags = {@Tag(value = "CJC_DRIVER_NO_ORDER")})
    public void driverNoOrder(String orderId) {
        mPresenter.cannotReceiveOrder(orderId);
    }

    @Subscribe(tags = {@Tag("CJC_DRIVER_JIE_ORDER")})
    public void driverJieOrder(String orderId) {
        // The flag is set before the request so the later list result knows an order was just
        // taken.
        returnToCityCar=true;
        mPresenter.receiveOrder(orderId);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.with(this)
                .setStatusBarDrawable(ResUtils.getDrawable(R.mipmap.ztc_bar))
                .apply();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        RxBus.get().register(this);

        returnToCityCar=false;
        pageSize = 200;
        // The second assignment wins, so pageSize is 1 when list results are compared against it.
        pageSize = 1;
        orderAdapter = new OrderRemindAdapter(R.layout.item_cjck_order);
        setupRecyclerView(orderAdapter);
        // The first alert plays right away; the handler's first run comes 20000 ms later.
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
        AudioPlayer.getInstance(mContext).playCjcNews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cjorder_remind;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CjOrderRemindActivity.class);
        // NEW_TASK lets start be called from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        //列出单子
        mPresenter.fetchAssignedOrders();
    }

    @Override
    public void cjcDriverOrderAssigendToMeOk(List<OrderAssignedToMe> orderAssignedToMeList) {
        try {
            // A null list means no orders: the screen closes, and if the driver just accepted one,
            // CityCarActivity is started with 5.
            if (orderAssignedToMeList == null) {
                //没有单子了
                finish();
                if(returnToCityCar){
                    CityCarActivity.start(mContext,5);
                }
            } else {
                if (pageIndex == 1 && orderAssignedToMeList.size() == 0) {
                    mStatefulLayout.showEmpty();
                    finish();
                } else {
                    orderAdapter.refresh(orderAssignedToMeList);
                    // With pageSize 1 this holds only for an empty list, and on page 1 that case
                    // has already closed the screen; for example, an empty result with pageIndex 2
                    // cancels the notification.
                    if (pageSize > orderAssignedToMeList.size()) {
                        cancelNotification();
                    }
                    mStatefulLayout.showContent();

                }
            }
        } finally {
            // The finally block clears the flag even if a view call throws, so a later refresh
            // never reuses it.
            returnToCityCar=false;
        }
    }

    @Override
    public void cjcDriverOrderCanNotReceiveOk() {
        refreshData();
    }

    @Override
    public void cjcDriverOrderReceiveOk() {
        refreshData();
    }
}
