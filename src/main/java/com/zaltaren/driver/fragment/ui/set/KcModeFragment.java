/*
 * The host activity must implement OnLastFragmentListener; onAttach throws otherwise and onDetach
 * clears the reference. Through it the page asks the host to close it (onFinish), tells it before
 * opening a child page (onCloseBack), and passes on a child's close result (onLastFragment).
 * Switch states are loaded from DriverCache when the view is built. A save closes the page only on
 * a success response from the server.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import io.reactivex.functions.Consumer;

/**
 * Mode settings page with four switches. Each toggle is written to DriverCache right away; saving
 * sends the pause switch to the server (suspend or continue work) and closes the page.
 */
public class KcModeFragment extends MySwipeBackFragment implements
        CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.kcmode_ssdd)
    SwitchButton msbtnSSD;
    @BindView(R.id.kcmode_yydd)
    SwitchButton msbtnYYD;
    @BindView(R.id.kcmode_service_yydd)
    SwitchButton msbtnSveYYD;
    @BindView(R.id.kcmode_ztj_ssdd)
    SwitchButton msZtjSsd;

    /**
     * Set in onAttach and cleared in onDetach; network callbacks check it for null because they
     * can arrive after detach.
     */
    private OnLastFragmentListener listener;

    public static KcModeFragment newInstance() {
        return new KcModeFragment();
    }

    @Override
    protected void bindBackClick() {
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFinish();
            }
        });
    }

    /**
     * The host is notified before the child opens. The child's result returns to onFragmentResult
     * under request FRAGMENT_CLOSE_REQ.
     */
    private void openFragmentForResult(MySwipeBackFragment mFragment) {
        listener.onCloseBack();
        startForResult(mFragment, MessageEvents.FRAGMENT_CLOSE_REQ);
    }

    @OnClick({R.id.kcmode_save_set, R.id.kcmode_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kcmode_save_set:
                // The switches were stored as they were toggled; the pause switch is sent here, and
                // the page closes once the server accepts it.
                if (DriverCache.isZtjSsddMode()) {
                    saveSuspendSetting();
                } else {
                    saveContinueSetting();
                }
                break;
            case R.id.kcmode_close:
                listener.onFinish();
                break;
        }
    }

    private void finishFragment() {
        listener.onFinish();
    }

    protected void initListeners() {
        // Each switch gets its stored state before its listener is attached, so loading the page
        // neither writes back to DriverCache nor shows the pause toast.
        msbtnSSD.setChecked(DriverCache.isSsddMode());
        msbtnSSD.setOnCheckedChangeListener(this);
        msbtnYYD.setChecked(DriverCache.isYydMode());
        msbtnYYD.setOnCheckedChangeListener(this);
        msbtnSveYYD.setChecked(DriverCache.isServiceYydMode());
        msbtnSveYYD.setOnCheckedChangeListener(this);
        msZtjSsd.setChecked(DriverCache.isZtjSsddMode());
        msZtjSsd.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        hideTitleBar();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kc_mode;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the interface fails at once with a RuntimeException instead
        // of failing later when a button is pressed.
        if (context instanceof OnLastFragmentListener) {
            listener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // The loading text is fixed because saving is the only request this page makes.
        showLoadingDialog("保存设置中...");
    }

    @Override
    public void onStopLoad() {
        super.onStopLoad();
        dismissLoadingDialog();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with non-null data for request FRAGMENT_CLOSE_REQ is forwarded to onLastFragment.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == RESULT_OK && data != null) {
            listener.onLastFragment();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.kcmode_ssdd:
                DriverCache.setSsddMode(isChecked ? 1 : 2);
                break;
            case R.id.kcmode_yydd:
                DriverCache.setYydMode(isChecked ? 1 : 2);
                break;
            case R.id.kcmode_service_yydd:
                DriverCache.setServiceYydMode(isChecked ? 1 : 2);
                break;
            case R.id.kcmode_ztj_ssdd:
                DriverCache.setZtjSsddMode(isChecked ? 1 : 2);
                if (DriverCache.isZtjSsddMode()) {
                    ToastUtils.showError("暂停接-实时单");
                } else {
                    ToastUtils.showError("可以接-实时单");
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detach keeps late callbacks from reaching an activity
        // that no longer hosts this page.
        this.listener = null;
    }

    void saveSuspendSetting() {
        // The location is read at save time and sent with the token in the suspend request.
        LocationInfo mLocationInfo = GpsUtils.getLocation();
        DataManager.getInstance().kSuspEndWork(CommonUtils.getQueryToken(), mLocationInfo.getLatitude(), mLocationInfo.getLongitude())
                .compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen mJsonBeen) throws Exception {
                        // On success the page closes. A server error shows its message, and a
                        // network failure shows a fixed toast; in both cases the page stays open
                        // so the user can save again.
                        if (mJsonBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else {
                            ToastUtils.showError(mJsonBeen.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showError("保存设置失败，请确认网络正常");
                    }
                });
    }

    private void saveContinueSetting() {
        // Mirrors saveSuspendSetting but calls kContinueWork; the same current location and token
        // are sent.
        LocationInfo mLocationInfo = GpsUtils.getLocation();
        DataManager.getInstance().kContinueWork(CommonUtils.getQueryToken(), mLocationInfo.getLatitude(), mLocationInfo.getLongitude())
                .compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen mJsonBeen) throws Exception {
                        // Success closes the page through the host if it is still attached; any
                        // other code keeps the page open and shows the server message.
                        if (mJsonBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else {
                            ToastUtils.showError(mJsonBeen.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showError("保存设置失败，请确认网络正常");
                    }
                });
    }

}
