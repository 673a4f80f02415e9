/*
 * Shows the passengers of one schedule and lets the driver depart, finish the trip, add a
 * passenger or act on single orders. Loading is a chain: initView asks for the schedule by ID,
 * byIdSuccess stores its status, sets the title and button, then asks for the passengers, and
 * listSuccess fills the list. refreshData restarts the chain. The cached orderStatus decides what
 * a tap or long press on the bottom button does. Row actions arrive as bus events and go through
 * confirm dialogs before reaching the presenter.
 */
package com.zaltaren.driver.activity.ui.schedule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.zaltaren.driver.activity.data.model.bean.CarUserInfo;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;
import com.zaltaren.driver.activity.data.model.bean.SecretMobile;
import com.zaltaren.driver.adapter.PassengerListAdapter;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.system.PhoneUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 查询排班 用户
 */
public class ScheduleUserActivity extends AppBaseActivity<ScheduleUserPresenterImpl> implements ScheduleUserContract.View {

    @BindView(R.id.shua_list_passenger)
    RecyclerView rv_passenger;//乘客列表
    @BindView(R.id.shua_btn_addCarUs)
    LinearLayout shuaBtnAddCarUs;//发车按钮
    @BindView(R.id.txt_addCarus)
    TextView txtChangeCar;//订单状态

    private String scheduleId;//排班ID
    /**
     * Copied from the last loaded schedule. It stays 0 until byIdSuccess runs, so until then a
     * long press does nothing and a tap only shows the trip-ended toast.
     */
    private int orderStatus;
    private static final String ORDER_TYPE_KEY = "MY_ORDER_TYPE";
    /**
     * Mode passed in by ScheduleActivity; 1 when the intent carries none.
     */
    private int orderType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_passenger_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Registered before the first request so row events are received; onDestroy unregisters.
        RxBus.get().register(this);
        orderType = getIntent().getIntExtra(ORDER_TYPE_KEY, 1);
        scheduleId = getIntent().getStringExtra("scheduleId");
        // With the button gone, history mode offers neither depart, arrive nor adding a passenger.
        if (orderType == 2) {
            shuaBtnAddCarUs.setVisibility(View.GONE);//隐藏底部状态按钮
        }
        // A long press on the bottom button adds a passenger while the schedule has not departed.
        shuaBtnAddCarUs.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a schedule that has not departed accepts new passengers. Returning true
                // consumes the long press, so the ordinary click handler does not also fire.
                if (orderStatus == 1) {
                    showAddPassengerDialog();
                }
                return true;
            }
        });
        // Starts the load chain; the passenger list is requested only once the schedule arrives in
        // byIdSuccess.
        mPresenter.loadScheduleById(CommonUtils.getQueryToken(), scheduleId);
    }

    @Override
    public void listSuccess(List<CarUserInfo> schedules) {
        // A new adapter and layout manager are installed on each call, so every refresh replaces
        // the whole list; orderType is passed on to the rows.
        PassengerListAdapter adapter = new PassengerListAdapter(schedules, orderType);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_passenger.setAdapter(adapter);
        rv_passenger.setLayoutManager(manager);
    }

    /**
     * 密保电话回调
     */
    private void commonSecretMobileOK(SecretMobile secretMobile) {
        // A null holder or a blank number stops with an error toast before any permission check.
        if (secretMobile == null || StringUtils.isBlank(secretMobile.getSecretMobile())) {
            ToastUtils.showError("没有获取到密保电话");
            return;
        }
        // Without CALL_PHONE, the app details settings page opens in a new task and the call is
        // not placed; the call has to be started again after granting.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showError("请还未授权拨打电话权限，请先设置权限 ");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        PhoneUtils.call(secretMobile.getSecretMobile());
    }

    /**
     * 显示添加乘客弹框
     */
    public void showAddPassengerDialog() {
        // Each call inflates a new dialog, so nothing entered earlier carries over.
        final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_passenger, null);
        final ImageView btnAdd = contentView.findViewById(R.id.car_btn_add_people);
        final ImageView btnMinus = contentView.findViewById(R.id.car_btn_minus_people);
        final TextView txtPeopleNum = contentView.findViewById(R.id.car_people_num);
        final TextView editName = contentView.findViewById(R.id.car_name);
        final TextView editPhone = contentView.findViewById(R.id.car_phone);
        TextView txtCancle = contentView.findViewById(R.id.car_btn_cancle);
        TextView txtOK = contentView.findViewById(R.id.car_btn_ok);
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Count text that is not a number parses as 0. The count only goes down while
                // above 1, and reaching 1 disables and greys the minus button; for example, 2
                // becomes 1 and the button turns off.
                int num = NumberUtils.toInt(txtPeopleNum.getText().toString(), 0);
                if (num > 1) {
                    num--;
                    txtPeopleNum.setText(String.valueOf(num));
                    if (num == 1) {
                        btnMinus.setClickable(false);
                        btnMinus.setImageResource(R.mipmap.minus_disenable);
                    }
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from 1 to 2 re-enables the minus button; from a count that parsed as 0,
                // the first tap gives 1 and leaves it disabled.
                int num = NumberUtils.toInt(txtPeopleNum.getText().toString(), 0);
                num++;
                txtPeopleNum.setText(String.valueOf(num));
                if (num > 1) {
                    btnMinus.setClickable(true);
                    btnMinus.setImageResource(R.mipmap.minus_enable);
                }
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<String, String>();
                // A blank name or phone shows a tip dialog and returns, leaving the input dialog
                // open with what was typed.
                if (StringUtils.isBlank(editName.getText().toString())) {
                    DialogLoader.getInstance().showTipDialog(mContext, "提示", "用户姓名不能为空！", "确认");
                    return;
                } else if (StringUtils.isBlank(editPhone.getText().toString())) {
                    DialogLoader.getInstance().showTipDialog(mContext, "提示", "用户电话不能为空！", "确认");
                    return;
                }
                params.put("contactName", editName.getText().toString());
                params.put("contactPhone", editPhone.getText().toString());
                // The count is sent as the displayed text, not as a parsed number.
                params.put("number", txtPeopleNum.getText().toString());
                params.put("token", CommonUtils.getQueryToken());
                params.put("scheduleId", scheduleId);
                mPresenter.addPassenger(params);
                // The dialog closes as soon as the request is handed to the presenter, without
                // waiting for its result.
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 点击发车/到达按钮
     */
    @OnClick(R.id.shua_btn_addCarUs)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shua_btn_addCarUs://乘客发车
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        // Status 1 offers departure and 2 offers arrival; 3 and the initial 0 only show the
        // trip-ended toast. Cancelling either dialog does nothing.
        if (this.orderStatus == 1) {
            DialogUtils.showConfirmDialog(mContext, "确认操作", "确认发车吗?", "发车",new DialogBack() {
                @Override
                public void onOK() {
                    mPresenter.driverDepart(CommonUtils.getQueryToken(),scheduleId);
                }
                @Override
                public void onCancel() { }
            });
        } else if (this.orderStatus == 2) {
            DialogUtils.showConfirmDialog(mContext, "确认操作", "确认已服务结束吗?", "已达到",new DialogBack() {
                @Override
                public void onOK() {
                    mPresenter.driverArrive(CommonUtils.getQueryToken(),scheduleId);
                }
                @Override
                public void onCancel() { }
            });
        } else {
            ToastUtils.showNormal("此趟订单已经结束");
        }
    }

    /**
     * 查询排班回掉
     */
    @Override
    public void byIdSuccess(DriverScheduleBean schedule) {
        // The title is the start city and end city joined by a dash.
        setTitleText(schedule.getStartCityName().concat("-").concat(schedule.getEndCityName()));
        // Stored before the button is updated so later taps and long presses act on this status; a
        // status outside 1 to 3 leaves the button text and color as they were.
        this.orderStatus = schedule.getStatus();
        //行程状态 1未开始发车，2已发车未服务结束，3服务结束
        if (this.orderStatus == 1) {
            txtChangeCar.setText(R.string.btn_fache);
            txtChangeCar.setTextColor(ResUtils.getColor(R.color.green_btn));
        } else if (this.orderStatus == 2) {
            txtChangeCar.setText(R.string.sch_yidaoda);
            txtChangeCar.setTextColor(ResUtils.getColor(R.color.green_btn));
        } else if (this.orderStatus == 3) {
            txtChangeCar.setText(R.string.btn_ok);
            txtChangeCar.setTextColor(ResUtils.getColor(R.color.ok_btn));
        }
        // The passenger list is requested only here, after status and button are set.
        mPresenter.loadUserList(CommonUtils.getQueryToken(), scheduleId);
    }

    /**
     * 拨打乘客电话回调
     */
    @SuppressLint("MissingPermission")
    @Subscribe(tags = {@Tag("PASSENGER_CALL_PHONE")})
    public void passengerCallPhone(String phone) {//拨打乘客个人电话
       // The number is dialled only from onOK; onCancel shows an error toast instead.
       checkPermissions(new DialogBack() {
            @Override
            public void onOK() {
                PhoneUtils.call(phone);
            }
            @Override
            public void onCancel() {
                ToastUtils.showError("无法获得权限,APP将不能拨打电话");
            }
        });
    }

    /**
     * 订单操作 刷新页面回调
     */
     @Override
    public void refreshData() {
        // Restarts the whole chain, so status, button and passenger list are all reloaded.
        mPresenter.loadScheduleById(CommonUtils.getQueryToken(), scheduleId);
    }

    /**
     * 司机订单操作 代收款/确定上车/确定占座
     */
    @Subscribe(tags = {@Tag("PASSENGER_DRIVER_CRONTAL")})
    public void passengerDriverCrontal(Bundle bundle) {//操作「代」「上」「占」
        // The bundle carries the order ID and the S_CRONTAL action code: 1 pays on the passenger's
        // behalf, 2 marks boarding, 3 marks a held seat. A missing code reads as 0 and, like any
        // other value, does nothing.
        final String orderId = bundle.getString("orderId");
        int sType = bundle.getInt("S_CRONTAL");
        if (sType == 1) {//代收款
            // Each action reaches the presenter only from its confirm dialog's OK; cancelling does
            // nothing.
            DialogUtils.showMaterialConfirmDialog(mContext, "确认要代付?", new DialogBack() {
                @Override
                public void onOK() {
                    mPresenter.payPassenger(CommonUtils.getQueryToken(),orderId);
                }
                @Override
                public void onCancel() {}
            });
        } else if (sType == 2) {//上车
            DialogUtils.showMaterialConfirmDialog(mContext, "确认上车?", new DialogBack() {
                @Override
                public void onOK() {
                    mPresenter.upCarPassenger(CommonUtils.getQueryToken(), orderId);
                }
                @Override
                public void onCancel() {
                }
            });
        } else if (sType == 3) {//占座
            DialogUtils.showMaterialConfirmDialog(mContext, "确认占座?", new DialogBack() {
                @Override
                public void onOK() {
                    mPresenter.flowUpPassenger(CommonUtils.getQueryToken(), orderId);
                }

                @Override
                public void onCancel() {
                }
            });

        }
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
    }

    /**
     * Carries the schedule ID and the mode; initView reads both back.
     */
    public static void launch(Context context, String scheduleId, int orderType) {
        Intent intent = new Intent(context, ScheduleUserActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra(ORDER_TYPE_KEY, orderType);
        context.startActivity(intent);
    }
}
