/*
 * Shows a driver's schedules for one day and lets the day move back and forth, in one of two modes
 * read from the launch intent: mode 1 covers today and later, mode 2 (history) covers today and
 * earlier. Arrow taps, horizontal swipes on the list area and date strings posted on the
 * SCHEDULING_DATE_SELECT bus tag all end in setQueryDays. setQueryDays checks the mode's bound,
 * updates queryDate, the arrow colors, the title and the label, then asks the presenter to reload;
 * listSuccess receives the result. A SCHEDULING_ITEM_SHOW bus event opens the passenger screen for
 * that schedule and passes the same mode on.
 */
package com.zaltaren.driver.activity.ui.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;
import com.zaltaren.driver.adapter.SchedulingAdapter;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.SwipeDetector;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends AppBaseActivity<ScheduleListPresenter> implements ScheduleContract.View {

    @BindView(R.id.scl_selected_date)
    TextView selectedDateTV;
    private SchedulingAdapter adapter;
    /**
     * Every other date value (millis, title, label, arrow colors) is derived from this string, so
     * it must be set before any of them is refreshed.
     */
    private String queryDate ;//年月日格式

    @BindView(R.id.shl_list)
    RecyclerView rvList;
    @BindView(R.id.shl_stateful)
    StatefulLayout mShlStateFul;
    @BindView(R.id.scl_date_per)
    TextView mSclDatePer;
    @BindView(R.id.scl_date_next)
    TextView mSclDateNext;
    private static final String ORDER_TYPE_KEY = "MY_ORDER_TYPE";
    /**
     * 1 limits browsing to today and later, 2 to today and earlier; 1 is used when the intent
     * carries no value.
     */
    private int orderType=1;
    /**
     * Parses queryDate back into epoch millis with the same pattern it was written in, for day
     * stepping and formatting.
     */
    private long getQueryMillis(){
        return DateUtils.string2Millis(queryDate,DateUtils.yyyyMMdd.get());
    }

    /**
     * 更新时间显示颜色
     */
    private void updateDateColors(){
        // Each mode recolors only one arrow. History mode greys the next arrow once the day is
        // today or later. Mode 1 greys the previous arrow once the day is today or earlier. The
        // other arrow keeps its layout color.
        if (orderType==2){//历史订单 不能超过当前日期
            if (DateTimeUtils.isOnOrBeforeToday(queryDate)){
                if (DateTimeUtils.isTodayDate(queryDate)){//当天需要灰色显示后一天
                    mSclDateNext.setTextColor(ResUtils.getColor(R.color.grey_c));//后一天变为灰色只能查询到当天
                }else {
                    mSclDateNext.setTextColor(ResUtils.getColor(R.color.black_a));
                }
            }else {
                mSclDateNext.setTextColor(ResUtils.getColor(R.color.grey_c));
            }
        }else {//可以查看预订单 不能小于当前日期
            if (DateTimeUtils.isOnOrAfterToday(queryDate)){
                if (DateTimeUtils.isTodayDate(queryDate)){
                    mSclDatePer.setTextColor(ResUtils.getColor(R.color.grey_c));
                }else {
                    mSclDatePer.setTextColor(ResUtils.getColor(R.color.black_a));
                }
            }else {
                mSclDatePer.setTextColor(ResUtils.getColor(R.color.grey_c));
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        orderType = getIntent().getIntExtra(ORDER_TYPE_KEY,1);
        queryDate = DateUtils.getNowString(DateUtils.yyyyMMdd.get());
        // Mode 1 opens on today; history opens on yesterday, found by stepping one day back from
        // today's millis.
        if (orderType==2){
            queryDate = DateTimeUtils.getDateAfterDays(getQueryMillis(),-1);
        }
        // Runs only after queryDate is set, because the colors are decided from it.
        updateDateColors();
        // Registering lets setQueryDays and queryUserInfoForSchId receive bus events; onDestroy
        // unregisters.
        RxBus.get().register(this);
        // The argument is ignored; the overridden setTitleText builds the title from queryDate.
        setTitleText(null);
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryMillis()));
        adapter = new SchedulingAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(layoutManager);
        //手动判断滑动
        mShlStateFul.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each move records the finger's x position; on release the detector's verdict
                // from the collected samples picks the step, and any other result leaves the day
                // unchanged.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    SwipeDetector.addSample(event.getX());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int mtype = SwipeDetector.detectSwipeDirection();
                    //1:后一天 2:前一天
                    if (mtype == 1) {
                        // A swiped date still goes through setQueryDays, so a swipe past the
                        // mode's bound is refused with a toast.
                        setQueryDays(DateTimeUtils.getDateAfterDays(getQueryMillis(),1));
                    } else if (mtype == 2) {
                        setQueryDays(DateTimeUtils.getDateAfterDays(getQueryMillis(),-1));
                    }
                }
                // Returning true consumes every touch, so the layout keeps receiving the move and
                // up events of the gesture.
                return true;
            }
        });
    }


    @Override
    public void listSuccess(List<DriverScheduleBean> schedules) {
        dismissLoadingDialog();
        // An empty result switches to the empty state and returns without passing the list to the
        // adapter.
        if (schedules.size() == 0) {
            mShlStateFul.showEmpty();
            return;
        }
        adapter.setSchedules(schedules);
        adapter.notifyDataSetChanged();
        mShlStateFul.showContent();
    }


    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so coming back from the passenger screen shows fresh data for
        // the current queryDate.
        showLoadingDialog("查询排班中...");
        mPresenter.loadSchedules(CommonUtils.getQueryToken(),queryDate);
        super.onResume();
    }


    @OnClick({R.id.scl_date_per, R.id.scl_date_next, R.id.scl_layout_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scl_date_per://前一天
                if (orderType==1){//预订单前一天不能小于今天
                    // At the lower bound in mode 1 the tap is dropped silently, matching the
                    // greyed arrow, instead of reaching the toast in setQueryDays.
                    if (!DateTimeUtils.isOnOrAfterToday(queryDate)||DateTimeUtils.isTodayDate(queryDate)) return;
                }
                setQueryDays(DateTimeUtils.getDateAfterDays(getQueryMillis(),-1));
                break;
            case R.id.scl_date_next://后一天
                if (orderType==2){//历史订单后一天不能大于今天
                    // History mode treats the next arrow the same way once the day is today or
                    // later.
                    if (!DateTimeUtils.isOnOrBeforeToday(queryDate)||DateTimeUtils.isTodayDate(queryDate)) return;
                }
                setQueryDays(DateTimeUtils.getDateAfterDays(getQueryMillis(),1));
                break;
            case R.id.scl_layout_date://日期选择器
                // Opens the picker on the current day; because setQueryDays also subscribes to
                // SCHEDULING_DATE_SELECT, a date string posted there passes the same bound check.
                DateTimeUtils.showDatePicker(mContext,getQueryMillis());
                break;
            default:break;
        }

    }

    /**
     * 查询订单用户
     * @param scheduleId:排班ID
     */
    @Subscribe(tags = {
            @Tag("SCHEDULING_ITEM_SHOW")
    })
    public void queryUserInfoForSchId(String scheduleId) {
        // Passes orderType on so the passenger screen knows whether it is in history mode.
        ScheduleUserActivity.launch(mContext,scheduleId,orderType);
    }

    @Subscribe(tags = {
            @Tag("SCHEDULING_DATE_SELECT")
    })
    public void setQueryDays(String dateString){
        // The bound is checked before anything changes. A rejected date shows an error toast and
        // leaves queryDate, colors and title as they were. Here any mode other than 1 gets the
        // history check.
        if (orderType==1){//可以查看预订单 不能小于当前日期
            if(!DateTimeUtils.isOnOrAfterToday(dateString)) {
                ToastUtils.showError("不能查询历史排班");
                return;
            }
        }else {//历史订单 不能超过当前日期
            if(!DateTimeUtils.isOnOrBeforeToday(dateString)) {
                ToastUtils.showError("只能查询当日和之前的订单");
                return;
            }
        }
        // queryDate is assigned before the refresh calls below because each of them reads it.
        queryDate = dateString;
        updateDateColors();
        setTitleText(null);
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryMillis()));
        showLoadingDialog("查询排班中...");
        // The loading dialog shown just above is dismissed in listSuccess.
        mPresenter.loadSchedules(CommonUtils.getQueryToken(),queryDate);
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

    /**
     * Starts the screen in the given mode; initView reads it back with 1 as the default.
     */
    public static void launch(Context context,int orderType){
        Intent intent = new Intent(context,ScheduleActivity.class);
        intent.putExtra(ORDER_TYPE_KEY,orderType);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleText(String title) {
        // The title is rebuilt from queryDate whatever argument is passed, with a history prefix
        // in mode 2 and a schedule prefix otherwise.
        if (orderType==2){//历史订单 不能超过当前日期
            super.setTitleText(String.format("历史订单【%s】",DateTimeUtils.formatMonthDayWeekday(getQueryMillis())));
        }else {
            super.setTitleText(String.format("排班【%s】",DateTimeUtils.formatMonthDayWeekday(getQueryMillis())));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduling;
    }



}
