/*
 * Shows the about page: app version, a support number dialed once phone permission is granted, and
 * an update check, with every click routed through onViewClicked. Five taps on the current-version
 * view within five seconds show a success toast and call DriverCache.setJiepingMode, using the tap
 * times kept in clickTimes between clicks.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.startup.AppUpdater;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.system.PhoneUtils;

public class AboutFragment extends MySwipeBackFragment {
    /**
     * 点击次数
     */
    private static final int CLICK_COUNT = 5;
    /**
     * 点击时间间隔(毫秒)
     */
    private static final long CLICK_WINDOW_MS = 5000;
    /**
     * 最近几次点击的时间
     */
    private long[] clickTimes = new long[5];

    /**
     * 检测短时间内的连续点击
     */
    private void checkFrequentClicks() {
        // Shifts the window one slot left and drops the oldest tap, so the array holds the five
        // latest tap times, oldest first, with the new tap in the last slot.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Fires when the oldest of the five taps is at most 5000 ms old: taps at uptime 10000,
        // 11000, 12000, 13000 and 14000 give 10000 >= 9000 and fire, while a last tap at 15500
        // gives 10000 >= 10500 and does not.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - CLICK_WINDOW_MS)) {
            // Clearing the window means five fresh taps are needed to fire again.
            clickTimes = new long[5];
            ToastUtils.showSuccess( "APP允许截屏功能已打，请退出司机端APP重新登陆！");
            DriverCache.setJiepingMode();
        }
    }

    @BindView(R.id.abt_version)
    TextView mAbtVersion;
    @BindView(R.id.abt_kh_tel)
    TextView mKhTel;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @OnClick({R.id.abt_version_update, R.id.abt_kh_tel_layout,R.id.about_nowversion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_nowversion:
                checkFrequentClicks();
                break;
            case R.id.abt_kh_tel_layout:
                // The number is read from the shown text at click time with dashes removed, so
                // 400-123-4567 is dialed as 4001234567.
                final String tel = org.apache.commons.lang3.StringUtils.replace(mKhTel.getText().toString(),"-","");
                checkPermissions(new DialogBack() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onOK() {
                        // Reached only when checkPermissions calls onOK; a refusal goes to
                        // onCancel and shows an error toast instead.
                        PhoneUtils.call(tel);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showError("无法获得权限,APP将不能拨打电话");
                    }
                });
                break;
            case R.id.abt_version_update:
                AppUpdater.checkUpdate(mContext, true);
                break;
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        // A RESULT_OK result with a non-null bundle is what KcModeFragment.onFragmentResult checks for
        // request FRAGMENT_CLOSE_REQ.
        setFragmentResult(RESULT_OK, new Bundle());
        startTrip("关于");
        mAbtVersion.setText(AppUtils.getAppVersionName());
        // The title bar background is replaced only when the cached driver info reports isCityCk.
        if (CommonUtils.getDriverHomeInfo().isCityCk()) {
            setTitleBarBackground(ResUtils.getDrawable(R.mipmap.ztc_bar));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

}
