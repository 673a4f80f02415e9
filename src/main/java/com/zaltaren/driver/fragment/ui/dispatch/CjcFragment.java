/*
 * Shows a paged list of dispatch orders and lets the user filter it by order state, passenger
 * phone, driver and date, or cancel an order. Filter values live in fields and text views.
 * loadData reads them on each load, needs a login token from DriverCache, and passes everything to
 * the presenter's queryOrders. The presenter answers through cjcDispathQueryOrderOK,
 * dispatchDriverInfoOK and dispathOrderCanelOK. The date arrives separately as an RxBus event, so
 * the fragment must be registered on the bus to receive it.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.AgentUser;
import com.zaltaren.driver.activity.data.model.DriverVO;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.car.CarInfoPickers;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.base.MySwipeRefreshFragment;
import com.zaltaren.driver.fragment.ui.dispatch.adapter.DispatchOrderAdapter;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.inter.OnSelectListener;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.LoginUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.NaviUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.xuexiang.xutil.data.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class CjcFragment extends MySwipeRefreshFragment<CjcFragmentPresenterImpl> implements CjcFragmentContract.View {

    @BindView(R.id.discjc_orderstate)
    TabControlView mDiscjcOrderstate;
    @BindView(R.id.discjc_searchpanel)
    LinearLayout mDiscjcSearchPanel;
    @BindView(R.id.discjc_searchkg)
    TextView mDiscjcSearchkg;
    @BindView(R.id.discjc_passengertel)
    TextView mDiscjcPassengertel;
    @BindView(R.id.discjc_driverinfo)
    TextView mdiscjcDriverinfo;
    @BindView(R.id.citym2_selected_date)
    TextView selectedDateTV;

    /**
     * Holds the last page from cjcDispathQueryOrderOK.
     */
    List<OrderAssignedToMe> orderList; //订单列表
    /**
     * Tracks whether the search panel is shown; starts false to match the panel being set to GONE
     * in initView.
     */
    private boolean searchPanelOpen = false;
    /**
     * Filled by dispatchDriverInfoOK; loadData reads its size to decide whether a driver filter
     * applies.
     */
    private List<DriverVO> driverList; //司机列表
    private DriverVO selectedDriver; //选中的司机

    /**
     * Holds the value string of the selected state tab, parsed as an int; stays 0 until a tab
     * selection change is reported.
     */
    private int queryOrderState = 0; //查询条件：订单状态
    /**
     * Recomputed from the driver text view on every loadData call, so clearing that text drops the
     * filter.
     */
    private String driverId = null; //查询条件：司机ID
    private String passengerTel = null; //查询条件：乘客电话
    /**
     * A date string in yyyyMMdd form; set to today in initView and replaced only by setQueryDays.
     */
    private String queryDate = null; //查询时间

    private DispatchOrderAdapter orderAdapter;

    public static CjcFragment newInstance() {
        Bundle args = new Bundle();
        CjcFragment fragment = new CjcFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dispath_cjc_fragment;
    }

    /**
     * Parses queryDate with the yyyyMMdd pattern, so any string stored in queryDate must use that
     * format.
     */
    private long getQueryDateMillis() {
        return DateUtils.string2Millis(queryDate, DateUtils.yyyyMMdd.get());
    }


    private com.scwang.smartrefresh.layout.adapter.SmartViewHolder.OnItemClickListener itemClickListener = new com.scwang.smartrefresh.layout.adapter.SmartViewHolder.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // Only taps on the row's cancel button are handled; other child clicks fall through
            // and do nothing.
            if (view.getId() == R.id.dispath_canel_order) {
                DialogUtils.showConfirmDialog(mContext, "订单取消提醒", "是否确认取消当前订单？","确认取消", new DialogBack() {
                    @Override
                    public void onOK() {
                        // The id sent to cancelOrder is the order's parent id. The adapter holds every
                        // loaded page, so the row position indexes it.
                        AgentUser agentUser = DriverCache.getAutoLoginUser();
                        // Without a cached login user no cancel request is sent; the user is told
                        // and sent to the login screen.
                        if (agentUser == null) {
                            ToastUtils.showError("登陆信息失效");
                            LoginUtils.gotoLogin(mContext);
                            return;
                        }
                        mPresenter.cancelOrder(agentUser.getToken(), orderAdapter.getItem(position).getParentId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });


            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the fragment on RxBus so setQueryDays receives SCHEDULING_DATE_SELECT events;
        // onDestroy unregisters it.
        RxBus.get().register(this);
        // Removes the key listener so the driver field cannot be typed into and is filled only by
        // the picker.
        mdiscjcDriverinfo.setKeyListener(null);
        // Sets the inherited page size before the first refreshData call below, so the first load
        // asks for 20 rows per page.
        pageSize = 20; //初始化分页
        initOrderStateTabs();

        queryDate = DateUtils.getNowString(DateUtils.yyyyMMdd.get());
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryDateMillis()));

        orderAdapter = new DispatchOrderAdapter(R.layout.dispath_item_cjc_order);
        // Row child clicks go to itemClickListener, which maps the tapped position back to an
        // order through the adapter.
        orderAdapter.setOnItemChildClickListener(itemClickListener);
        setupList(orderAdapter);
        mDiscjcSearchPanel.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onError(int code, String errMsg) {
        super.onError(code, errMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects the current filter fields when the user
        // comes back to this screen.
        refreshData();
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
    }

    private void initOrderStateTabs() {
        try {
            // The first array supplies tab labels and the second their values; newSelection
            // receives the value, not the label. A failure here is printed and setup continues, so
            // the listener is still attached.
            mDiscjcOrderstate.setItems(ResUtils.getStringArray(R.array.dispath_cjc_state), ResUtils.getStringArray(R.array.dispath_cjc_state_value));
            mDiscjcOrderstate.setDefaultSelection(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDiscjcOrderstate.setOnTabSelectionChangedListener(new TabControlView.OnTabSelectionChangedListener() {
            @Override
            public void newSelection(String label, String value) {
                // NumberUtils.toInt gives 0 for a null or non-numeric value instead of throwing.
                queryOrderState = NumberUtils.toInt(value);
            }
        });
    }

    @OnClick({R.id.discjc_searchkg, R.id.citym2_layout_date, R.id.discjc_btn_query, R.id.discjc_driverinfo, R.id.dispath_constraintLayout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discjc_searchkg:
                // Toggles the panel. When open, a tap hides it and shows the "expand" label with
                // the up icon. When closed, a tap shows it with the "hide" label and the down
                // icon.
                if (searchPanelOpen) { //处于展开状态
                    searchPanelOpen = false;
                    mDiscjcSearchPanel.setVisibility(View.GONE);
                    mDiscjcSearchkg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.up), null);
                    mDiscjcSearchkg.setText("展开搜索框");
                } else { //处于关闭状态
                    searchPanelOpen = true;
                    mDiscjcSearchkg.setText("隐藏搜索框");
                    mDiscjcSearchPanel.setVisibility(View.VISIBLE);
                    mDiscjcSearchkg.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.dwon), null);
                }
                break;
            case R.id.discjc_btn_query:
                // Filter changes only take effect through a reload; this button is how a changed
                // date or driver is applied.
                refreshData();
                break;
            case R.id.citym2_layout_date:
                // The picker opens on the currently stored query date.
                DateTimeUtils.showDatePicker(mContext, getQueryDateMillis());
                break;
            case R.id.discjc_driverinfo:
                loadDriverInfo();
                break;
            case R.id.dispath_constraintLayout4:
                // Opens CityCarActivity, passing the value 7.
                CityCarActivity.start(mContext,7);
                break;
        }
    }

    // 加载司机信息
    private void loadDriverInfo(){
        AgentUser agentUser = DriverCache.getAutoLoginUser();
        if (agentUser == null) {
            ToastUtils.showError("登陆信息失效");
            LoginUtils.gotoLogin(mContext);
        } else {
            mPresenter.queryDriverInfo(agentUser.getToken());
        }
    }

    /**
     * Receives a yyyyMMdd date string posted under the SCHEDULING_DATE_SELECT tag. It updates only
     * the stored date and its label; no reload happens until refreshData runs.
     */
    @Subscribe(
            tags = {
                    @Tag("SCHEDULING_DATE_SELECT")
            }
    )
    public void setQueryDays(String dateStr) {
        queryDate = dateStr;
        selectedDateTV.setText(DateTimeUtils.formatMonthDayWeekday(getQueryDateMillis()));
    }

    @Override
    public void cjcDispathQueryOrderOK(List<OrderAssignedToMe> orders) {
        dismissLoadingDialog();
        // Keeps the latest page only; the adapter, fed through showData, holds the rows that are
        // displayed.
        orderList = orders;
        super.showData(orders);
    }

    @Override
    public void dispatchDriverInfoOK(List<DriverVO> obj) {
        dismissLoadingDialog();
        driverList = obj;
        // An empty driver list ends here with a warning and no picker, leaving any earlier
        // selection unchanged.
        if(driverList.size() == 0){
            ToastUtils.showWarning("代理商下没有任何司机，选择失败");
            return;
        }
        List<String> driverNames = new ArrayList<>();
        for(DriverVO dv : driverList){
            // Picker labels come from each DriverVO's toString. They are kept in the same order as
            // obj, so a picked index addresses both lists.
            driverNames.add(dv.toString());
        }

        CarInfoPickers.showChoicePicker(mContext, mdiscjcDriverinfo,
                "请选择司机信息", driverNames.toArray(new String[driverNames.size()]), new OnSelectListener() {
                    @Override
                    public void onSelect(int selectedIndex) {
                        // loadData turns the picked driver into driverId.
                        selectedDriver = obj.get(selectedIndex);
                        mdiscjcDriverinfo.setText(driverNames.get(selectedIndex));
                    }
                });
    }


    @Override
    protected void loadData(int page, int size) {
        AgentUser agentUser = DriverCache.getAutoLoginUser();
        if (agentUser == null) {
            ToastUtils.showError("登陆信息失效");
            LoginUtils.gotoLogin(mContext);
        } else {
            // Both filters are reset to null first, so a field that is now empty or
            // whitespace-only sends no filter. For example, a phone field holding only spaces
            // fails isNotBlank and leaves passengerTel null.
            passengerTel = null;
            if (StringUtils.isNotBlank(mDiscjcPassengertel.getText().toString())) {
                passengerTel = mDiscjcPassengertel.getText().toString();
            }

            driverId = null;
            // A driver filter is sent only when the driver text is non-blank and a driver list
            // with entries has been loaded.
            if (StringUtils.isNotBlank(mdiscjcDriverinfo.getText().toString()) && driverList.size() > 0) {
                driverId =  String.valueOf(selectedDriver.getId());
            }


            // The token, state, optional driver and phone filters, the date and the paging values
            // all go into a single request.
            mPresenter.queryOrders(agentUser.getToken(), queryOrderState, driverId, passengerTel, queryDate, page, size);
        }
    }

    @Override
    public void dispathOrderCanelOK() {
        ToastUtils.showSuccess("取消订单成功");
        // Reloads after a successful cancel, so the cancelled order's new state appears in the
        // list.
        refreshData();
    }


}
