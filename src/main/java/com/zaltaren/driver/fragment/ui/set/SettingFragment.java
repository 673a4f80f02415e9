/*
 * Driver settings screen. It opens child settings screens, toggles the floating button, clears the
 * cache, changes the calling number and logs out. The host activity must implement
 * OnLastFragmentListener, and onAttach enforces this. The fragment uses that callback to close
 * itself, to signal before each child opens and to report when a child returns with a result.
 * Logout and turning off the floating button both check DriverCache.isDriverWorking and are
 * refused while the driver is taking orders. Server calls go through DataManager, and their
 * outcomes are shown only as toasts.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.player.mvplibrary.base.ActivityStackManager;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.activity.ui.car.CarInfoActivity;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.CacheUtils;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.voice.VoiceManager;
import com.zaltaren.driver.utils.voice.player.AudioPlayer;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.resource.ResUtils;

import io.reactivex.functions.Consumer;

public class SettingFragment extends MySwipeBackFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onAttach and cleared in onDetach. The back button, openForResult and onFragmentResult
     * use it without a null check, so they rely on the fragment being attached.
     */
    private OnLastFragmentListener listener;

    @BindView(R.id.close_float_btn)
    SwitchButton mCloseFloatBtn;
    @BindView(R.id.st_cache_size)
    TextView mCacheSize;

    /**
     * Only an idle driver gets the confirm dialog; a working one gets an error toast. After
     * confirming, the logout request is sent. Codes 200 and 604 both count as success and run
     * logoutSuccess, any other code shows the server message, and a thrown error shows a network
     * toast.
     */
    private void confirmLogout() {
        if (!DriverCache.isDriverWorking()) {
            new MaterialDialog.Builder(mContext)
                    .content("确认退出吗?")
                    .positiveText("退出")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            DataManager.getInstance()
                                    .driverLogout(CommonUtils.getQueryToken())
                                    .compose(RxUtil.handleThread())
                                    .subscribe(new Consumer<BaseCodeBeen>() {
                                        @Override
                                        public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                                            if (baseCodeBeen.getCode() == 200 || baseCodeBeen.getCode() == 604) {
                                                logoutSuccess();
                                            } else {
                                                ToastUtils.showError(baseCodeBeen.getMessage());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ToastUtils.showError("退出失败，请确认网络是否正常");
                                        }
                                    });
                        }
                    })
                    .negativeText("返回")
                    .cancelable(true)
                    .show();
        } else {
            ToastUtils.showError("请先停止接单，才能正常退出！");
        }
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected void bindBackClick() {
        // Back hands the close to the host through onFinish instead of popping this fragment
        // itself.
        super.initBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinish();
            }
        });
    }

    /**
     * The checked state is set before the listener is attached, so restoring the stored value does
     * not run onCheckedChanged and write it back.
     */
    protected void initListeners() {
        mCloseFloatBtn.setChecked(DriverCache.isFloatButtonShown());
        mCloseFloatBtn.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar image is replaced only when the home info's isCityCk flag is set.
        // Listeners are attached last, after the views are filled.
        mCacheSize.setText(CacheUtils.getCacheSize(mContext));
        startTrip("设置");
        if (CommonUtils.getDriverHomeInfo().isCityCk())
            setTitleBarBackground(ResUtils.getDrawable(R.mipmap.ztc_bar));
        initListeners();
    }

    /**
     * Clears the login and placeholder home state and stops location, voice and audio. Only then
     * does it finish every activity on the stack.
     */
    public void logoutSuccess() {
        DriverCache.clearLoginState();
        DriverCache.clearHomeInfoPlaceholder();
        BackgroundLocationManager.getInstance().destroy();
        VoiceManager.getInstance(mContext).destroy();
        AudioPlayer.getInstance(mContext).release();
        ActivityStackManager.getInstance().finishAllActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException that names the
        // context, rather than later at the first callback.
        if (context instanceof OnLastFragmentListener) {
            listener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLastFragmentListener");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the floating button on is always allowed. Turning it off is refused while the
        // driver is working: the switch is forced back on and a toast explains why.
        if (buttonView.getId() == R.id.close_float_btn) {
            if (isChecked) {
                //显示悬浮按钮
                DriverCache.showFloatButton();
            } else {
                if (!DriverCache.isDriverWorking()) {
                    DriverCache.hideFloatButton();
                } else {
                    mCloseFloatBtn.setChecked(true);
                    ToastUtils.showError("先【停止接单】后，才能关闭悬浮窗");
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds the activity.
        listener = null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
        super.onFragmentResult(requestCode, resultCode, args);
        // FRAGMENT_CLOSE_REQ is the request code openForResult uses. RESULT_OK is the result SystemSetFragment sets when
        // it opens. Only a non-null bundle reaches onLastFragment.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ && resultCode == RESULT_OK) {
            if (args != null) {
                listener.onLastFragment();
            }
        }
    }

    @OnClick({R.id.set_nav_phone, R.id.set_myinfo, R.id.set_editpwd, R.id.set_app_service, R.id.set_about,
            R.id.set_driverxy, R.id.set_app_quanxiang, R.id.clear_cache, R.id.set_exitapp, R.id.close_float_btn})
    public void onViewClicked(View view) {
        // Child screens go through openForResult. The car info and protocol screens start as
        // activities, with the fixed arguments 0 and 1.
        switch (view.getId()) {
            case R.id.set_nav_phone:
                // Back or an outside tap cannot dismiss this dialog. The false flag in input
                // disallows empty input. The input callback does nothing, so the number is read
                // from the edit text when the positive button is pressed.
                new MaterialDialog.Builder(mContext)
                        .title("主叫号码修改")
                        .content("如您更换了新手机接单，请务必修改主叫号码为当前接单手机号码，才能正常和乘客通话。")
                        .inputType(InputType.TYPE_CLASS_PHONE)
                        .input("输入当前手机主叫号码", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            }
                        })
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                updateCallingPhone(dialog.getInputEditText().getText().toString());
                            }
                        })
                        .cancelable(false)
                        .show();
                break;
            case R.id.set_myinfo:
                CarInfoActivity.launch(mContext, 0);
                break;
            case R.id.set_editpwd:
                openForResult(EditPwdFragment.newInstance());
                break;
            case R.id.set_app_service:
                openForResult(SystemSetFragment.newInstance());
                break;
            case R.id.set_about:
                openForResult(AboutFragment.newInstance());
                break;
            case R.id.set_driverxy:
                ProtocolActivity.launch(mContext, 1);
                break;
            case R.id.set_app_quanxiang:
                // Only a granted request gives feedback; cancelling the permission flow is silent.
                checkPermissions(new DialogBack() {
                    @Override
                    public void onOK() {
                        ToastUtils.showSuccess("权限申请成功");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.close_float_btn:
                // The tap has already toggled the switch, and onCheckedChanged stored its state.
                break;
            case R.id.clear_cache:
                // The loading dialog closes after a fixed 1000 ms, not when clearing actually
                // ends. The size label is then recomputed from CacheUtils.
                showLoadingDialog("清理APP缓存中...");
                CacheUtils.clearCache(mContext);
                mCacheSize.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        mCacheSize.setText(CacheUtils.getCacheSize(mContext));
                    }
                }, 1000);
                break;
            case R.id.set_exitapp:
                confirmLogout();
                break;
        }
    }

    /**
     * 更新主叫号码
     */
    private void updateCallingPhone(String s) {
        // An invalid number stops here, with a toast that echoes what was typed.
        if (!CommonUtils.isValidPhoneNumber(s)) {
            ToastUtils.showError("输入号码:" + s + "，不是有效的手机号码");
            return;
        }
        // The third argument is sent as an empty string. Only RESULT_CODE_SUCCEED counts as
        // success. The "1 >" and "2 >" markers in the toasts separate a server-side refusal from a
        // request error.
        DataManager.getInstance()
                .driverUpdateCalling(CommonUtils.getQueryToken(), s, "")
                .compose(RxUtil.handleThread())
                .subscribe(new Consumer<BaseCodeBeen>() {
                    @Override
                    public void accept(BaseCodeBeen baseCodeBeen) throws Exception {
                        if (baseCodeBeen.getCode() == CommonSubscriber.RESULT_CODE_SUCCEED) {
                            ToastUtils.showSuccess("主叫号码修改成功");
                        } else {
                            ToastUtils.showError("主叫号码修改失败，请联系客服 1 > " + baseCodeBeen.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showError("主叫号码修改失败，请联系客服 2 > " + throwable.getMessage());
                    }
                });
    }

    /**
     * Every child screen opens under request code FRAGMENT_CLOSE_REQ, which onFragmentResult checks. The host's
     * onCloseBack is called before the new fragment is started.
     */
    private void openForResult(MySwipeBackFragment openFragment) {
        listener.onCloseBack();
        startForResult(openFragment, MessageEvents.FRAGMENT_CLOSE_REQ);
    }
}
