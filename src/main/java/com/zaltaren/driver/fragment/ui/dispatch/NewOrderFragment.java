/*
 * Lets an agent build a dispatch order step by step: pick a driver, pick one of that driver's
 * city-to-city lines, pick departure and destination points, enter a passenger phone and head
 * count, then submit. Choosing a driver fetches that driver's lines, which refill the static
 * lineInfoMap keyed by "start-end" city text. The line picker writes a key into cityTextView, and
 * the later steps look the line up by that text. Departure and destination arrive asynchronously
 * on the RxBus tag DISPATH_LATLOG_SELECT, so the fragment registers with RxBus in initView and
 * unregisters in onDestroy.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.AgentUser;
import com.zaltaren.driver.activity.data.model.DriverVO;
import com.zaltaren.driver.activity.data.model.citykc.CjcLineInfo;
import com.zaltaren.driver.activity.ui.car.CarInfoPickers;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.inter.OnSelectListener;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.LoginUtils;
import com.zaltaren.driver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 创建新订单
 */
public class NewOrderFragment extends MySwipeBackFragment<NewOrderPresenterImpl>
        implements NewOrderFragmentContract.View {
    /**
     * 线路map，以城市-城市表示
     */
    private static final Map<String, CjcLineInfo> lineInfoMap = new HashMap<>();
    @BindView(R.id.tv_title_button)
    TextView mTitleButton;
    @BindView(R.id.cjcaddsched_passenger_txt)
    EditText mPassengerTxt;
    @BindView(R.id.cjcaddsched_adultsNumber_txt)
    EditText madultsNumberTxt;
    @BindView(R.id.cjcaddsched_driver_txt)
    TextView mdiscjcDriverinfo;
    @BindView(R.id.cjcaddsched_address_txt)
    TextView cityTextView;
    @BindView(R.id.departure_txt)
    TextView departureTxt;
    @BindView(R.id.destination_txt)
    TextView destinationTxt;

    /**
     * Holds the last driver list from the presenter; picker positions index into it, so it must
     * keep the same order as the names shown.
     */
    private List<DriverVO> driverList;
    private int selectedDriverIndex = -1;
    /**
     * Set in onAttach and cleared in onDetach. The host is told to finish when an order is created
     * or back is pressed.
     */
    private OnLastFragmentListener lastFragmentListener;

    private Long driverId;
    private String passengerPhone;
    private Long lineId;
    private Long startFenceId, endFenceId;
    /**
     * These are filled only by dispathLatLogSelect and stay null until a location screen reports
     * back, which the submit check relies on.
     */
    private String departureAddress, departureLongitude, departureLatitude;
    private String destinationAddress, destinationLongitude, destinationLatitude;
    private Integer adultsNumber;


    public static NewOrderFragment newInstance() {
        return new NewOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dispath_neworder_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RxBus.get().register(this);

        mTitleButton.setVisibility(View.GONE);
        startTrip("创建新订单");
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request FRAGMENT_CLOSE_REQ with RESULT_OK and a non-null bundle hands
        // control back to the host.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == RESULT_OK && data != null) {
            lastFragmentListener.onLastFragment();
        }
    }

    /**
     * Clears the map and stores each line under both directions. For example, a line from A to B
     * with fences 1 and 2 gives key "A-B" with start fence 1 and end fence 2. It also gives a copy
     * under "B-A" with start fence 2 and end fence 1. SerializationUtils.clone makes a deep copy,
     * so swapping its fields leaves the original untouched. Later lines overwrite earlier ones
     * with the same key, and when the start and end city match, the reversed copy replaces the
     * forward entry. The map is static, so it is shared by every instance of this fragment.
     */
    @Override
    public void cjcDispathDriverGetLineInfoOK(List<CjcLineInfo> data) {
        lineInfoMap.clear();
        for (CjcLineInfo cjcLineInfo : data) {
            String key = String.format("%s-%s", cjcLineInfo.getStartCity(), cjcLineInfo.getEndCity());
            lineInfoMap.put(key, cjcLineInfo);

            CjcLineInfo backLineInfo = SerializationUtils.clone(cjcLineInfo);
            backLineInfo.setStartFenceId(cjcLineInfo.getEndFenceId());
            backLineInfo.setStartCity(cjcLineInfo.getEndCity());
            backLineInfo.setEndFenceId(cjcLineInfo.getStartFenceId());
            backLineInfo.setEndCity(cjcLineInfo.getStartCity());

            String backKey = String.format("%s-%s", backLineInfo.getStartCity(), backLineInfo.getEndCity());
            lineInfoMap.put(backKey, backLineInfo);
        }
    }

    /**
     * Keeps the list even when it is empty, but an empty list only shows a warning and opens no
     * picker. Otherwise each driver's toString text becomes an option, and the picker writes the
     * chosen one into mdiscjcDriverinfo.
     */
    @Override
    public void dispatchDriverInfoOK(List<DriverVO> data) {
        driverList = data;
        if (driverList.size() == 0) {
            ToastUtils.showWarning("代理商下没有任何司机，选择失败");
            return;
        }
        List<String> driverNames = new ArrayList<>();
        for (DriverVO driverVO : driverList) {
            driverNames.add(driverVO.toString());
        }
        CarInfoPickers.showChoicePicker(mContext, mdiscjcDriverinfo,
                "请选择司机信息", driverNames.toArray(new String[driverNames.size()]), new OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        selectedDriverIndex = position;
                        mdiscjcDriverinfo.setText(driverNames.get(position));
                        //获取司机线路信息
                        driverId = driverList.get(selectedDriverIndex).getId();
                        AgentUser agentUser = DriverCache.getAutoLoginUser();
                        if (agentUser == null) {
                            ToastUtils.showError("登陆信息失效");
                            LoginUtils.gotoLogin(mContext);
                            return;
                        }
                        mPresenter.getLineInfo(agentUser.getToken(), driverList.get(selectedDriverIndex).getId());
                    }
                });
    }

    @Override
    public void dispathCreateNewOrderOk() {
        ToastUtils.showSuccess("司机派单成功");
        lastFragmentListener.onFinish();
    }

    /**
     * Receives a result from the location screen opened by step_11 or step_12. clickType 1 fills
     * the departure fields. Any other value fills the destination fields, including a missing key,
     * which Bundle.getInt reads as 0.
     */
    @Subscribe(tags = {
            @Tag("DISPATH_LATLOG_SELECT")
    })
    public void dispathLatLogSelect(Bundle bundle) {
        int clickType = bundle.getInt("clickType");
        if (clickType == 1) {
            departureAddress = bundle.getString("address");
            departureLongitude = bundle.getString("longitude");
            departureLatitude = bundle.getString("latitude");
            departureTxt.setText(departureAddress);
        } else {
            destinationAddress = bundle.getString("address");
            destinationLongitude = bundle.getString("longitude");
            destinationLatitude = bundle.getString("latitude");
            destinationTxt.setText(destinationAddress);
        }
    }

    /**
     * Any host that does not implement OnLastFragmentListener fails here with a RuntimeException,
     * so later calls can use the listener without a type check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLastFragmentListener) {
            this.lastFragmentListener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.lastFragmentListener = null;
    }

    @Override
    public void onDestroy() {
        // This pairs with the register call in initView, so location events stop reaching this
        // instance once it is destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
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

    /**
     * All five clickable steps route here and are told apart by view id.
     */
    @OnClick({R.id.cjcaddsched_step_1, R.id.cjcaddsched_step_11, R.id.cjcaddsched_step_12,
            R.id.cjcaddsched_step_2, R.id.btn_driver_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Offers the keys of the most recently loaded lines. The picker writes the chosen key
            // into cityTextView, which the other cases read back.
            case R.id.cjcaddsched_step_1:
                CarInfoPickers.showOptionPicker(mContext, cityTextView,
                        "请选择城市线路", CommonUtils.iteratorToStringArray(lineInfoMap.keySet().iterator()));
                break;
            // Needs a line whose key matches cityTextView exactly. It then opens the location
            // screen for the line's start city with clickType 1, which dispathLatLogSelect maps to
            // the departure fields.
            case R.id.cjcaddsched_step_11:
                CjcLineInfo selectedLineInfo1 = lineInfoMap.get(cityTextView.getText().toString());
                if (selectedLineInfo1 == null) {
                    ToastUtils.showError("请先选择城市线路");
                    return;
                }
                Bundle startBundle = new Bundle();
                startBundle.putString("city", selectedLineInfo1.getStartCity());
                startBundle.putInt("clickType", 1);
                CityCarActivity.startWithBundle(mContext, 8, startBundle);
                break;
            // Works like the departure step but uses the end city and clickType 2, so the result
            // fills the destination fields.
            case R.id.cjcaddsched_step_12:
                CjcLineInfo selectedLineInfo2 = lineInfoMap.get(cityTextView.getText().toString());
                if (selectedLineInfo2 == null) {
                    ToastUtils.showError("请先选择城市线路");
                    return;
                }
                Bundle endBundle = new Bundle();
                endBundle.putString("city", selectedLineInfo2.getEndCity());
                endBundle.putInt("clickType", 2);
                CityCarActivity.startWithBundle(mContext, 8, endBundle);
                break;
            case R.id.cjcaddsched_step_2:
                loadDriverList();
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: driver,
            // phone, head count, line, location values, then login.
            case R.id.btn_driver_order:
                if (driverId == null) {
                    ToastUtils.showError("请先选择司机");
                    return;
                }
                passengerPhone = mPassengerTxt.getText().toString();
                if (StringUtils.isBlank(passengerPhone)) {
                    ToastUtils.showError("乘客电话不能为空");
                    return;
                }
                // toInt gives 0 for empty or non-numeric text, so those are rejected along with
                // any count below 1.
                adultsNumber = NumberUtils.toInt(madultsNumberTxt.getText().toString(), 0);
                if (adultsNumber < 1) {
                    ToastUtils.showError("乘客人数必须大于1");
                    return;
                }
                CjcLineInfo selectedLineInfo = lineInfoMap.get(cityTextView.getText().toString());
                if (selectedLineInfo == null) {
                    ToastUtils.showError("参数错误，请确认所有都输入");
                    return;
                }
                // NumberUtils.toLong turns a null or unparseable id into 0 instead of throwing.
                startFenceId = NumberUtils.toLong(selectedLineInfo.getStartFenceId());
                endFenceId = NumberUtils.toLong(selectedLineInfo.getEndFenceId());
                lineId=NumberUtils.toLong(selectedLineInfo.getId());
                // True when any listed value is null. The six location strings are set only by
                // dispathLatLogSelect, so this catches a location step that never returned.
                boolean paramValidate = lineId == null || startFenceId == null || departureAddress == null || departureLongitude == null
                        || departureLatitude == null || endFenceId == null || destinationAddress == null
                        || destinationLongitude == null || destinationLatitude == null;
                if (paramValidate) {
                    ToastUtils.showError("参数错误，请确认所有都输入");
                    return;
                }
                AgentUser agentUser = DriverCache.getAutoLoginUser();
                if (agentUser == null) {
                    ToastUtils.showError("登陆信息失效");
                    LoginUtils.gotoLogin(mContext);
                    return;
                }
                // startFenceId and endFenceId fill the presenter's orginCityId and targetCityId
                // parameters, and adultsNumber fills buyTicketNumber.
                mPresenter.createOrder(agentUser.getToken(), driverId,
                        passengerPhone, lineId, startFenceId,
                        departureAddress, departureLongitude, departureLatitude, endFenceId,
                        destinationAddress, destinationLongitude, destinationLatitude, adultsNumber);
                break;
            default:
                break;
        }
    }

    /**
     * Loading drivers needs a cached login. Without one, the user is sent to log in and no request
     * is made.
     */
    private void loadDriverList() {
        AgentUser autoLoginUser = DriverCache.getAutoLoginUser();
        if (autoLoginUser == null) {
            ToastUtils.showError("登陆信息失效");
            LoginUtils.gotoLogin(mContext);
        } else {
            mPresenter.getDriverInfo(autoLoginUser.getToken());
        }
    }
}
