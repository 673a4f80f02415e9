/*
 * A settings screen that shows the cached account name, its type label and the app version. Its
 * buttons offer an update check, a password entry and a logout. Logout is confirmed in a dialog,
 * then clears the cached auto-login and finishes every activity tracked by ActivityStackManager.
 * Clicks reach onViewClicked through the generated binding and are routed by view id.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.player.mvplibrary.base.ActivityStackManager;
import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.AgentUser;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.startup.AppUpdater;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.app.AppUtils;

public class MyFragment extends BaseFragment {

    /**
     * Attaches an empty arguments Bundle; nothing is read from it.
     */
    public static MyFragment newInstance(){
        Bundle b=new Bundle();
        MyFragment fragment=new MyFragment();
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dispath_mysetting_fragment;
    }

    @BindView(R.id.abt_version)
    TextView mAbtVersion;
    @BindView(R.id.dqzhtxt_val)
    TextView dqzhtxtVal;
    @BindView(R.id.dqzhtxt_type)
    TextView dqzhtxtType;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no cached user, both account labels keep whatever text the layout gives them.
        AgentUser mUser = DriverCache.getAutoLoginUser();
        if (mUser!=null) {
            dqzhtxtVal.setText(mUser.getUserName());
            // A type of 1 selects the first label, and any other value selects the second.
            dqzhtxtType.setText(mUser.getType()==1?"  分后台账号  ":"  总后台账号  ");
        }
        mAbtVersion.setText(AppUtils.getAppVersionName());
    }
    @OnClick({ R.id.abt_version_update, R.id.abt_xiugpwd, R.id.abt_exitapp })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abt_version_update:
                // Passes the context and true to AppUpdater, which does the update check itself.
                AppUpdater.checkUpdate(mContext,true);
                break;
            case R.id.abt_xiugpwd:
                break;
            case R.id.abt_exitapp:
                showLogoutDialog();
                break;
        }
    }
    private void showLogoutDialog() {
        // The dialog can be cancelled; only the positive button logs out, and the negative button
        // just closes it.
        new MaterialDialog.Builder(mContext)
                .content("确认退出吗?")
                .positiveText("退出")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        logoutSuccess();
                    }
                })
                .negativeText("返回")
                .cancelable(true)
                .show();
    }
    public void logoutSuccess() {
        // The cached login is cleared before the activities close, so none of them can use it
        // afterwards.
        DriverCache.clearAutoLogin();
        ActivityStackManager.getInstance().finishAllActivity();
    }
}
