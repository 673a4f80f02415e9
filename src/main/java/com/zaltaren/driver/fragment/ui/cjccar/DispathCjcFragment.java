/*
 * Shows the driver's schedulings for one chosen date and lets the driver publish a new scheduling
 * or change a scheduling's seat count. Routes loaded by the presenter are stored in both
 * directions in a static map that the route picker and the submit check read. While the fragment
 * is resumed, a Handler loop reloads routes and the list every 20 seconds, and onStop ends that
 * loop. RxBus events drive list-item actions and date changes, so the fragment registers in
 * initView and unregisters in onDestroy.
 */
package com.zaltaren.driver.fragment.ui.cjccar;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.citykc.CjcLineInfo;
import com.zaltaren.driver.activity.data.model.citykc.CjcSchedulingInfo;
import com.zaltaren.driver.activity.ui.car.CarInfoPickers;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.main.SchedulingAdapter;
import com.zaltaren.driver.base.MySwipeRefreshFragment;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.GsonUtils;
import com.zaltaren.driver.utils.KvStoreUtils;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.view.Snackbar.MySetSnackbar;
import com.xuexiang.xutil.data.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

public class DispathCjcFragment extends MySwipeRefreshFragment<DispathCjcFragmentPresenter> implements DispathCjcFragmentContract.View {

    @BindView(R.id.citym2_selected_date)
    TextView selectedDateTV;

    /**
     * The map is static, so all instances of this fragment share it. Keys are "startCity-endCity"
     * strings; the map is filled by cjcDriverGetLineInfoOK and read by the route picker and the
     * submit check.
     */
    private static final Map<String, CjcLineInfo> lineInfoMap = new HashMap<>();
    private String queryDate;
    private SchedulingAdapter schedulingAdapter;
    private TextView startCityTV, startDateTV, departureTimeTV, seatCountTV;
    private Handler refreshHandler = new Handler();
    /**
     * 20 * 1000 ms = 20 s between automatic reloads.
     */
    private final static int REFRESH_INTERVAL = 20 * 1000;
    protected DriverHomeInfo driverHomeInfo;

    /**
     * Each run reloads routes and the list, then posts itself again, so the loop keeps going until
     * onStop removes it or the activity is gone.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the activity is destroyed or finishing, the run neither loads nor reposts, so
            // the loop ends by itself.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                mPresenter.loadLines(CommonUtils.getQueryToken());
                refreshData();
                refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
            }
        }
    };

    /**
     * 获得线路信息
     *
     * @param cjcLineInfos 线路信息
     */
    @Override
    public void cjcDriverGetLineInfoOK(List<CjcLineInfo> cjcLineInfos) {
        // Clearing first means routes the server no longer returns also disappear from the picker.
        lineInfoMap.clear();
        for (CjcLineInfo lineInfo : cjcLineInfos) {
            // A route from A to B is stored under "A-B". The clone below has its cities and fence
            // ids swapped and is stored under "B-A", so the driver can pick either direction. If
            // two routes produce the same key, the later one replaces the earlier.
            lineInfoMap.put(String.format("%s-%s", lineInfo.getStartCity(), lineInfo.getEndCity()), lineInfo);
            // SerializationUtils.clone makes a deep copy, so swapping fields on the reverse entry
            // leaves the forward entry untouched.
            CjcLineInfo reverseLineInfo = SerializationUtils.clone(lineInfo);
            reverseLineInfo.setStartFenceId(lineInfo.getEndFenceId());
            reverseLineInfo.setStartCity(lineInfo.getEndCity());
            reverseLineInfo.setEndFenceId(lineInfo.getStartFenceId());
            reverseLineInfo.setEndCity(lineInfo.getStartCity());
            lineInfoMap.put(String.format("%s-%s", reverseLineInfo.getStartCity(), reverseLineInfo.getEndCity()), reverseLineInfo);
        }
    }

    /**
     * 获取班次信息
     */
    @Override
    public void cjcDriverGetSchedulingOK(List<CjcSchedulingInfo> o) {
        // A null list is ignored, leaving the current list and state view as they are.
        if (o == null) {
            return;
        }
        // The empty state is shown only when the first page comes back empty; in every other case
        // the adapter is refreshed and the content view is shown.
        if (page == 1 && o.size() == 0) {
            mStatefulLayout.showEmpty();
        } else {
            schedulingAdapter.refresh(o);
            finishLoadMore();
            mStatefulLayout.showContent();
        }
    }

    // 行程条目操作点击
    @Subscribe(tags = {@Tag("CJC_DRIVER_TOW_ITEM_CLICK")})
    public void driverTwoTimeClick(Bundle data) {
        // optype codes: 1 loads scheduling details, 2 cancels the scheduling, 3 opens the dialog
        // in seat-edit mode for that id, and 9 opens CityCarActivity in mode 5 with the same
        // bundle. Any other value is ignored.
        int opTYpe = data.getInt("optype");
        String objectId = data.getString("objectid");
        switch (opTYpe) {
            case 1:
                mPresenter.loadSchedulingDetail(CommonUtils.getQueryToken(), objectId);
                break;
            case 2:
                mPresenter.cancelScheduling(CommonUtils.getQueryToken(), objectId);
                break;
            case 3: // 修改行程
                showAddScheduleDialog(objectId);
                break;
            case 9:
                CityCarActivity.startWithBundle(mContext, 5, data);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The query date starts as today, kept as a string in DateUtils' yyyyMMdd pattern;
        // getQueryMillis parses it back.
        queryDate = DateUtils.getNowString(DateUtils.yyyyMMdd.get());
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryMillis()));
        // Cached driver info is parsed only when present; otherwise driverHomeInfo stays null.
        String driverHomeInfoText = KvStoreUtils.getString("OBJECT_DEIVER_HOME_INFO", null);
        if (driverHomeInfoText != null) {
            driverHomeInfo = GsonUtils.fromJson(driverHomeInfoText, DriverHomeInfo.class);
        }
        // Registration is what lets the @Subscribe methods receive item-click and date-select
        // events; onDestroy unregisters.
        RxBus.get().register(this);
        mPresenter.loadLines(CommonUtils.getQueryToken());
        initScheduleList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DriverCache.clearNowReceiving();
        RxBus.get().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes at once, then starts the 20-second loop.
        DriverCache.startWorking();
        refreshData();
        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending run stops automatic reloads while the fragment is not visible;
        // onResume starts them again.
        refreshHandler.removeCallbacks(refreshRunnable);
        dismissLoadingDialog();
    }

    @Override
    public void postSuccess(int postType) {
        // The message is the same for every postType, and the list is reloaded to show the change.
        ToastUtils.showSuccess(String.format("%s%s", "操作成功", "，更新数据中..."));
        refreshData();
    }

    @Subscribe(tags = @Tag("SCHEDULING_DATE_SELECT"))
    public void setQueryDays(String yyyyMMdd) {
        queryDate = yyyyMMdd;
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryMillis()));
        refreshData();
    }

    private long getQueryMillis() {
        return DateUtils.string2Millis(queryDate, DateUtils.yyyyMMdd.get());
    }

    private void initScheduleList() {
        schedulingAdapter = new SchedulingAdapter(R.layout.item_cjc_two_scheduling);
        schedulingAdapter.setContext(mContext);
        setupList(schedulingAdapter);
        refreshData();
    }

    /**
     * 获取指定日期行程
     */
    @Override
    protected void loadData(int page, int limit) {
        // page and limit are not used: the whole list for queryDate is requested every time.
        mPresenter.loadSchedulingByDate(CommonUtils.getQueryToken(), queryDate);
    }

    /**
     * A null schedulingId opens the publish form, and a non-null id opens seat-count editing for
     * that scheduling.
     */
    private void showAddScheduleDialog(final String schedulingId) {
        // Resetting the four fields stops picks from an earlier dialog from counting. A field
        // becomes non-null only when its row is tapped, so the checks below test whether a row was
        // tapped, not whether it holds text.
        startCityTV = startDateTV = departureTimeTV = seatCountTV = null;
        final MySetSnackbar snackbar = MySetSnackbar.create(getActivity().getWindow(), R.layout.item_cjc_two_addsched);
        snackbar.setActionListener(R.id.cjcaddsched_close, R.id.cjcaddsched_close, new MySetSnackbar.ViewClickListener() {
            @Override
            public void onClick(int i, View viewClicked) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionListener(R.id.cjcaddsched_step_1, R.id.cjcaddsched_address_txt, new MySetSnackbar.ViewClickListener() {
            @Override
            public void onClick(int i, View viewClicked) {
                startCityTV = (TextView) viewClicked;
                // The options are the map's keys, so the chosen text is exactly a key, which the
                // lookup on submit depends on.
                CarInfoPickers.showOptionPicker(mContext, startCityTV, "请选择城市线路", CommonUtils.iteratorToStringArray(lineInfoMap.keySet()
                        .iterator()));
            }
        });
        snackbar.setActionListener(R.id.cjcaddsched_step_2, R.id.cjcaddsched_starttime_txt, new MySetSnackbar.ViewClickListener() {
            @Override
            public void onClick(int i, View viewClicked) {
                startDateTV = (TextView) viewClicked;
                CarInfoPickers.showDatePicker(mContext, startDateTV, "请选择发布行程日期");
            }
        });
        snackbar.setActionListener(R.id.cjcaddsched_step_3, R.id.cjcaddsched_datetime_txt, new MySetSnackbar.ViewClickListener() {
            @Override
            public void onClick(int i, View viewClicked) {
                departureTimeTV = (TextView) viewClicked;
                CarInfoPickers.showTimeRangePicker(mContext, departureTimeTV, "请选择发车小时段");
            }
        });
        snackbar.setActionListener(R.id.cjcaddsched_step_4, R.id.cjcaddsched_seatnumber_txt, new MySetSnackbar.ViewClickListener() {
            @Override
            public void onClick(int i, View viewClicked) {
                seatCountTV = (TextView) viewClicked;
                CarInfoPickers.showSeatNumberPicker(mContext, seatCountTV, "请选择当前空余座位数");
            }
        });
        snackbar.setActionListener(R.id.citym2_sch_spst, R.id.citym2_sch_spst, new MySetSnackbar.ViewClickListener() {
            @Override
            public void onClick(int i, View viewClicked) {
                // A seat count must be picked in both modes.
                if (seatCountTV == null) {
                    ToastUtils.showNormal(" 【可提供座位】不能为空");
                    return;
                }
                if (schedulingId != null) { // 修改班次
                    mPresenter.updateSeatCount(CommonUtils.getQueryToken(), schedulingId,
                            StringUtils.substring(seatCountTV.getText().toString(), 0, 1));
                    snackbar.dismiss();
                } else {
                    if (startCityTV == null) {
                        ToastUtils.showNormal(" 【行程线路】不能为空");
                        return;
                    }
                    if (startDateTV == null) {
                        ToastUtils.showNormal(" 【行程日期】不能为空");
                        return;
                    }
                    if (departureTimeTV == null) {
                        ToastUtils.showNormal(" 【出发时间段】不能为空");
                        return;
                    }
                    final String startDate = startDateTV.getText().toString();
                    // The date must be today or later.
                    if (!DateTimeUtils.isOnOrAfterToday(startDate)) {
                        ToastUtils.showNormal(" 【行程日期】必须大于等于当前日期");
                        return;
                    }
                    CheckBox checkBox = (CheckBox) snackbar.findView(R.id.citym2_sch_check);
                    // The range text is split at its first "-". For example, "08:00-10:00" gives
                    // start "08:00" and end "10:00", and each is joined to the date with a space
                    // and ":00", as in "<date> 08:00:00".
                    final String startTime = StringUtils.substringBefore(departureTimeTV.getText()
                            .toString(), "-");
                    final String endTime = StringUtils.substringAfter(departureTimeTV.getText()
                            .toString(), "-");
                    final String startDateTime = startDate.concat(" ").concat(startTime).concat(":00");
                    final String endDateTime = startDate.concat(" ").concat(endTime).concat(":00");
                    CjcLineInfo lineInfo = lineInfoMap.get(startCityTV.getText().toString());
                    // The lookup can fail if a periodic reload rebuilt the map without the picked
                    // key after it was chosen. That case is reported as a missing route.
                    if (lineInfo == null) {
                        ToastUtils.showNormal(" 【行程线路】不能为空");
                        return;
                    }
                    // A checked box sends scheduling type 3; an unchecked box sends 1.
                    int schedType = checkBox.isChecked() ? 3 : 1;
                    mPresenter.addScheduling(CommonUtils.getQueryToken(), lineInfo.getId(), lineInfo.getStartFenceId(), lineInfo.getEndFenceId(),
                            StringUtils.substring(seatCountTV.getText().toString(), 0, 1), startDateTime, endDateTime, schedType);
                    snackbar.dismiss();
                }
            }
        });
        // Edit mode hides the route, date and time rows and the checkbox, leaving only the seat
        // row, which is all the edit branch of the submit handler reads.
        if (schedulingId != null) { // 修改班次
            snackbar.setText(R.id.cjcaddsched_tile, "修改行程座位数");
            snackbar.setText(R.id.citym2_sch_spst, "修改座位");
            snackbar.hideView(R.id.cjcaddsched_step_1);
            snackbar.hideView(R.id.cjcaddsched_step_2);
            snackbar.hideView(R.id.cjcaddsched_step_3);
            snackbar.hideView(R.id.citym2_sch_check);
        } else { // 新增班次
            snackbar.setText(R.id.cjcaddsched_tile, "发布接单行程");
            snackbar.setText(R.id.citym2_sch_spst, "发布行程");
            snackbar.showView(R.id.cjcaddsched_step_1);
            snackbar.showView(R.id.cjcaddsched_step_2);
            snackbar.showView(R.id.cjcaddsched_step_3);
            snackbar.showView(R.id.citym2_sch_check);
        }
        snackbar.show(getActivity());
    }

    @OnClick({R.id.citym2_bottom_txt, R.id.citym2_layout_date, R.id.citym2_date_per, R.id.citym2_date_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.citym2_date_per: // 前一天
                // Moves one day back or forward from the current query date, then goes through
                // setQueryDays so the label and list follow.
                setQueryDays(DateTimeUtils.getDateAfterDays(getQueryMillis(), -1));
                break;
            case R.id.citym2_date_next: // 后一天
                setQueryDays(DateTimeUtils.getDateAfterDays(getQueryMillis(), +1));
                break;
            case R.id.citym2_layout_date: // 选择日期
                // The picker starts at the current query date.
                DateTimeUtils.showDatePicker(mContext, getQueryMillis());
                break;
            case R.id.citym2_bottom_txt: // 底部发布点击
                showAddScheduleDialog(null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cjcorder_dispath_cjc_fragment;
    }

    public static DispathCjcFragment newInstance() {
        Bundle args = new Bundle();
        DispathCjcFragment fragment = new DispathCjcFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
