package com.zaltaren.driver.activity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.player.mvplibrary.base.BaseActivity;
import com.player.mvplibrary.base.BasePresenter;
import com.zaltaren.driver.R;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.view.dialog.PrivacyPolicyDialog;

/**
 * 登录页与首页的基类：未同意隐私政策时先弹出协议对话框，同意后才会申请权限
 */
public abstract class MyBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (!DriverCache.isProtocolAccepted()) {
            new PrivacyPolicyDialog(this).show();
        }
    }

    /**
     * 确认后由 back.onOK 拨打客服电话
     */
    protected void showCallDialog(DialogBack back) {
        DialogUtils.showConfirmDialog(mContext, "联系客服", "确认拨打客服电话" + getString(R.string.zuobiao_kftel) + "？", "拨打", back);
    }
}
