/*
 * Shows a driver's online-time screen: a header with avatar, name and this month's total duration
 * and mileage, above a paged list of records loaded 30 at a time. initView sets up the list and
 * its footer, starts the first refresh and then calls loadDriverInfo, which requests the monthly
 * summary and fills the header from cached home info. pageIndex is advanced as soon as load-more
 * fires and stepped back in onError, so the list callback reads it directly to choose between
 * replacing and appending. All delayed requests run on one Handler, which refreshData and
 * onDestroyView empty.
 */
package com.zaltaren.driver.fragment.ui.driver;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.fragment.data.CashRecord;
import com.zaltaren.driver.fragment.data.ContractInfo;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.view.MaterialLoadMoreView;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xutil.data.DateUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class TimeRewardFragment extends MySwipeBackFragment<TimeRewardPresenter> implements TimeRewardContract.View {

    private MaterialLoadMoreView loadMoreView;
    /**
     * True while the load-more footer and listener are installed; startLoadMore and stopLoadMore
     * check it so that each change happens once.
     */
    private boolean loadMoreEnabled;
    /**
     * End-of-list footer from initView, shown only after paging stops.
     */
    private View footView;
    private OnLastFragmentListener lastFragmentListener;

    @BindView(R.id.ftr_header)
    ImageView ftrHeader;
    @BindView(R.id.ftr_driver_name)
    TextView ftrDriverName;
    @BindView(R.id.ftr_driver_jlgz)
    TextView ftrDriverJlgz;
    @BindView(R.id.ftr_driver_ljjl)
    TextView ftrDriverLjjl;
    @BindView(R.id.ftr_driver_yysc)
    TextView ftrDriverYysc;
    @BindView(R.id.ftr_driver_yygls)
    TextView ftrDriverYygls;
    @BindView(R.id.ftr_driver_month)
    TextView ftrDriverMonth;
    @BindView(R.id.ftr_recycler_view)
    SwipeRecyclerView mFtrRecyclerView;
    @BindView(R.id.ftr_stateful)
    StatefulLayout mFtrStateful;

    @BindView(R.id.ftr_refresh_layout)
    SwipeRefreshLayout ftrRefreshLayout;

    private CashDetailAdapter adapter;
    private int pageSize = 30;
    /**
     * Page of the latest request; it is set before the response arrives, so the callbacks rely on
     * it matching the page in flight.
     */
    private int pageIndex = 1;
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
            // Incremented before the delayed request so that the response and onError both see the
            // new page; onError takes it back if the request fails.
            pageIndex++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadOnlineDurationList(pageIndex,pageSize);
                }
            }, 1000);
        }
    };
    /**
     * Runs when a page returns fewer than pageSize rows: it unhooks load-more, reports that no
     * more data follows and shows the end-of-list footer.
     */
    private void stopLoadMore() {
        if (mFtrRecyclerView != null && loadMoreEnabled) {
            loadMoreEnabled = false;
            removeLoadMoreView();
            mFtrRecyclerView.setLoadMoreListener(null);
            mFtrRecyclerView.loadMoreFinish(false, false);
            footView.setVisibility(View.VISIBLE);
        }
    }

    private void removeLoadMoreView() {
        // Creating the view if absent keeps removeFooterView from getting null.
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        mFtrRecyclerView.removeFooterView(loadMoreView);
        mFtrRecyclerView.setLoadMoreView(null);
    }

    private void startLoadMore() {
        // Guards against adding the load-more footer twice across refreshes.
        if (mFtrRecyclerView != null && !loadMoreEnabled) {
            loadMoreEnabled = true;
            showLoadMoreView();

            mFtrRecyclerView.setLoadMoreListener(loadMoreListener);
            // Signals non-empty data with more available, so the next scroll to the end fires
            // onLoadMore.
            mFtrRecyclerView.loadMoreFinish(false, true);
        }
    }
    private void showLoadMoreView() {
        if (loadMoreView == null) {
            loadMoreView = new MaterialLoadMoreView(getContext());
        }
        // Hides the end-of-list footer while load-more is active.
        footView.setVisibility(View.GONE);

        mFtrRecyclerView.addFooterView(loadMoreView);
        mFtrRecyclerView.setLoadMoreView(loadMoreView);
    }

    public static TimeRewardFragment newInstance() {
        Bundle args = new Bundle();
        TimeRewardFragment fragment = new TimeRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshData() {
        // Cancels any pending load-more or refresh, so a late page request cannot arrive after the
        // reset to page 1.
        handler.removeCallbacksAndMessages(null);
        // Releases a load-more indicator that the cancelled request would otherwise have left
        // spinning.
        if (mFtrRecyclerView != null && loadMoreEnabled) {
            mFtrRecyclerView.loadMoreFinish(false, true);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page 1 is set inside the delayed task, just before the request, so the callback
                // treats the result as a fresh list.
                pageIndex = 1;
                mPresenter.loadOnlineDurationList(pageIndex, pageSize);
                if (ftrRefreshLayout != null) {
                    ftrRefreshLayout.setRefreshing(false);
                }
                // Turns paging back on in case an earlier short page had stopped it.
                startLoadMore();
            }
        }, 1 * 1000);
    }
    private void loadDriverInfo(){

        // The current date, formatted as year and month with the shared formatter, serves as the
        // month key for the summary.
        String data = DateUtils.date2String(new Date(), DateTimeUtils.yearMonthDashFormat.get());

        // The summary is requested before the cache check, so the duration and mileage lines fill
        // in even without home info.
        mPresenter.loadMonthlyOnlineDuration(data);

        // Without cached home info only the header is skipped.
        if (CommonUtils.getDriverHomeInfo()==null)return;

        DriverHomeInfo homeInfo = CommonUtils.getDriverHomeInfo();

        // A blank avatar URL leaves the header image as laid out.
        if (StringUtils.isNotBlank(homeInfo.getDriverHeadPicUrl())){
            ImageUtils.loadImageWithRadius(mContext, ftrHeader,homeInfo.getDriverHeadPicUrl(),30);
        }

        ftrDriverName.setText(homeInfo.getDriverName());
        // ftrDriverJlgz is hidden whenever cached home info exists.
        ftrDriverJlgz.setVisibility(View.GONE);
    }
    @Override
    public void driverOnlineDurationListOk(List<CashRecord> data) {

        // An empty first page clears the adapter and shows the empty state; an empty later page
        // goes on to stopLoadMore, since 0 is below pageSize.
        if (pageIndex == 1 && data.size() == 0) {

            adapter.clear();
            mFtrStateful.showEmpty();
            return;
        }
        // pageIndex 1 replaces the rows; any higher page appends to them.
        if (pageIndex == 1) {
            adapter.refresh(data);
        } else {

            adapter.loadMore(data);
        }
        // With pageSize 30, a page of 12 rows ends paging, while exactly 30 keeps it open; an
        // empty next page then closes it.
        if (pageSize > data.size()) {

            stopLoadMore();
        } else {
            mFtrRecyclerView.loadMoreFinish(false, true);
        }
        mFtrStateful.showContent();
    }

    @Override
    public void driverOnlineDurationmonthOk(ContractInfo data) {
        // The month is shown exactly as the server sent it.
        ftrDriverMonth.setText(String.format("显示月份：%s",data.getMonth()));

        // Total online minutes; a missing or non-numeric value becomes 0 and shows the zero text
        // below.
        int online = NumberUtils.toInt(data.getOnlineDuration(),0);

        if (online > 0){
            // For example, 135 gives hour 2 and min 15, while exactly 120 gives 2 with no minute
            // part.
            if (online >= 60){
                int hour = online / 60;
                int min  = online % 60;
                if (min > 0){
                    ftrDriverYysc.setText(String.format("累计时长：%d小时%d分钟",hour,min));
                }else {
                    ftrDriverYysc.setText(String.format("累计时长：%d小时",hour));
                }
            }else {
                // Under an hour, the server's own string is shown, so 45 is displayed as 45
                // minutes.
                ftrDriverYysc.setText(String.format("累计时长：%s分钟",data.getOnlineDuration()));
            }
        }else {
            ftrDriverYysc.setText("累计时长：0分钟");
        }

        // Mileage is split by 1000: 12050 gives km 12 and a remainder of 50, shown as 12.050.
        int meter = NumberUtils.toInt(data.getMileage(),0);
        // Zero, negative or unparsable mileage shows 0 km.
        if (meter > 0){
            int km = meter / 1000;
            int min  = meter % 1000;
            if (min > 0){
                // %03d pads the remainder to three digits, so 12005 metres reads 12.005 rather
                // than 12.5.
                String val = String.format("%d.%03d", km, min);
                ftrDriverYygls.setText(String.format("累计公里数：%s公里",val));
            }else {
                // whole kilometres, no fractional part
                ftrDriverYygls.setText(String.format("累计公里数：%d公里",km));
            }
        }else {
            ftrDriverYygls.setText("累计公里数：0公里");
        }
    }

    /**
     * Hooks up the refresh listener and starts the first load; initView calls it after the adapter
     * and footer exist.
     */
    protected void initListeners() {
        ftrRefreshLayout.setOnRefreshListener(refreshListener);
        beginRefresh();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        startTrip("司机在线时长");
        WidgetUtils.initRecyclerView(mFtrRecyclerView, 0);
        adapter = new CashDetailAdapter(R.layout.item_time_reward_detail);

        footView = getLayoutInflater().inflate(R.layout.include_foot_view, mFtrRecyclerView, false);
        footView.setVisibility(View.GONE);
        mFtrRecyclerView.addFooterView(footView);
        mFtrRecyclerView.setAdapter(adapter);

        ftrRefreshLayout.setColorSchemeColors(0xff0099cc,0xffff4444,0xff669900,0xffaa66cc,0xffff8800);
        // loadDriverInfo runs after the list load is scheduled, but its summary request goes out
        // at once, before the delayed page request.
        initListeners();
        loadDriverInfo();
    }
    @Override
    protected void bindBackClick() {
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFragmentListener.onFinish();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_reward;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without OnLastFragmentListener fails at attach time, and the back handler relies
        // on this listener being set.
        if (context instanceof OnLastFragmentListener) {
            lastFragmentListener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onError(int code, String errMsg) {
        // Undoes the increment from onLoadMore so that the failed page is requested again; page 1
        // is never reduced.
        if (pageIndex > 1) pageIndex--;
        // Lets the list fire load-more again after a failed page.
        if (mFtrRecyclerView != null && loadMoreEnabled) mFtrRecyclerView.loadMoreFinish(false, true);
        super.onError(code, errMsg);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests so that no delayed runnable touches the presenter or the views
        // after the view is destroyed.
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

    @OnClick(R.id.ftr_driver_jlgz)
    public void onViewClicked(android.view.View view) {
        // Shows a tip dialog built from fixed resource strings.
        if (view.getId() == R.id.ftr_driver_jlgz){
            DialogLoader.getInstance().showTipDialog(mContext,
                    getString(R.string.tip_infos),
                    getString(R.string.content_simple_confirm_dialog),
                    getString(R.string.lab_submit));

        }
    }

    /**
     * setRefreshing(true) shows the spinner without calling the refresh listener, so refreshData
     * is called directly.
     */
    private void beginRefresh() {
        if (ftrRefreshLayout != null) {
            ftrRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }
}
