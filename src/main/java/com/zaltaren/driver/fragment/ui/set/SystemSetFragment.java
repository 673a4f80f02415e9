package com.zaltaren.driver.fragment.ui.set;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.ui.nav.CallbackCountDownTimer;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.utils.SysPermissionUtils;

/**
 * 系统设置
 */
public class SystemSetFragment extends MySwipeBackFragment {

    @BindView(R.id.SysSethdcyhOk)
    TextView mSysSethdcyhOk;
    @BindView(R.id.SysSethdcyh)
    TextView mSysSethdcyh;

    /**
     * 检查权限状态
     */
    private void refreshPermissionState() {
        // Exactly one of the two views is visible: mSysSethdcyhOk when the permission is enabled,
        // and the enable button mSysSethdcyh otherwise.
        if (mSysSethdcyhOk == null || mSysSethdcyh == null) {
            return;
        }
        if (SysPermissionUtils.isPermissionEnabled(mContext)) {
            mSysSethdcyhOk.setVisibility(View.VISIBLE);
            mSysSethdcyh.setVisibility(View.GONE);
        } else {
            mSysSethdcyhOk.setVisibility(View.GONE);
            mSysSethdcyh.setVisibility(View.VISIBLE);
        }
    }

    public static SystemSetFragment newInstance() {
        return new SystemSetFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_set;
    }

    public void startCountdown() {
        // Both callbacks refresh the view, so the permission state is re-read whichever way the
        // timer reports.
        new CallbackCountDownTimer(new DataBack() {
            @Override
            public void onFail(String msg) {
                refreshPermissionState();
            }

            @Override
            public void onSuccess(String msg) {
                refreshPermissionState();
            }
        }, 5000L, 100L).start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The result is set as soon as the screen opens, with RESULT_OK and a non-null bundle. Closing it
        // in any way then lets SettingFragment call onLastFragment.
        setFragmentResult(RESULT_OK, new Bundle());
        startTrip("司机接单权限设置");
        refreshPermissionState();
    }

    @OnClick({R.id.SysSethtyxqx, R.id.SysSethdcyh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.SysSethtyxqx:
                SysPermissionUtils.openPermissionSettings(mContext);
                break;
            case R.id.SysSethdcyh:
                SysPermissionUtils.enablePermission(mContext);
                // The outcome of enablePermission is not read here. The visible state is updated
                // later through the countdown callbacks.
                startCountdown();
                break;
        }
    }
}
