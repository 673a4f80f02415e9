/*
 * Shows a form for a bank card number, name, bank and branch, prefilled from the cached
 * DriverHomeInfo, and submits it through WalletTxYhPresenterImpl.bindBank. The card number and
 * bank can also come from a photo. A click asks for camera and storage permissions and opens
 * CameraActivity; onActivityResult checks the returned image path and hands it to
 * UpLoadUtils.ocrBankCard, whose success writes the recognised number and bank into the fields. On
 * a successful bind, the entered values are written back to the cached profile and the screen
 * closes.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.bean.OcrBankCard;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.ui.car.CarInfoPickers;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DialogUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.GsonUtils;
import com.zaltaren.driver.utils.ToastUtils;
import com.zaltaren.driver.utils.UpLoadUtils;

import org.apache.commons.lang3.StringUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import win.smartown.android.library.certificateCamera.CameraActivity;

@RuntimePermissions
public class WalletTxYhkActivity extends AppBaseActivity<WalletTxYhPresenterImpl> implements WalletTxYhContract.View {
    /**
     * mYhkBank is also a click target in the binding, and clicking it opens the bank picker.
     */
    @BindView(R.id.yhk_bank)
    EditText mYhkBank;
    @BindView(R.id.wrap_CardNo)
    EditText mCardNo;
    @BindView(R.id.yhk_name)
    EditText mYhkName;
    @BindView(R.id.yhk_bank_openbank)
    EditText mYhkBankOpenBank;

    /**
     * Stays null when there was no cached info at start; otherwise it is updated and saved again
     * after a successful bind.
     */
    private DriverHomeInfo homeInfo;

    /**
     * 识别银行卡
     *
     * @param imagePath
     */
    private void recognizeBankCard(String imagePath) {
        showLoadingDialog("银行卡识别中...");

        // ocrBankCard reports back through UpLoadBack, and onSuccess posts its work to the UI
        // thread before touching any views.
        UpLoadUtils.ocrBankCard(imagePath, new UpLoadUtils.UpLoadBack() {
            @Override
            public void onFaile(String message) {
                dismissLoadingDialog();
                ToastUtils.showError(message);
            }

            @Override
            public void onSuccess(String message) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // The reply is parsed as OcrBankCard. Only when isSuccess is true are the
                        // card number and bank name copied in and the user asked to check them;
                        // the name and branch fields keep whatever they held.
                        OcrBankCard bankCard = GsonUtils.fromJson(message, OcrBankCard.class);
                        if (bankCard.isSuccess()) {
                            mCardNo.setText(bankCard.getCard_num());
                            mYhkBank.setText(bankCard.getBank_name());
                            ToastUtils.showNormal("提取卡号成功，请核对是否正确");
                        } else {
                            ToastUtils.showNormal("图片处理失败，识别失败，请手动输入");
                        }
                    }
                });

            }
        });
    }

    @Override
    public void driverBindBankOk() {
        dismissLoadingDialog();
        ToastUtils.showNormal("提交银行卡成功");
        // Without a cached profile there is nothing to refresh; the next base-info load brings
        // the new card.
        if (homeInfo == null) {
            finish();
            return;
        }
        // The cache is filled from the current field text, not from a server reply.
        homeInfo.setBankName(mYhkBank.getText().toString());
        homeInfo.setAccount(mCardNo.getText().toString());
        homeInfo.setAccountName(mYhkName.getText().toString());
        homeInfo.setSubBankName(mYhkBankOpenBank.getText().toString());
        DriverCache.saveDriverHomeInfo(homeInfo);
        finish();
    }

    /**
     * 初始化 银行信息默认信息
     */
    public void initBankInfo() {
        // The cached profile is kept in homeInfo so that driverBindBankOk can update and save the
        // same object.
        homeInfo = CommonUtils.getDriverHomeInfo();
        if (homeInfo == null) return;
        mYhkBank.setText(homeInfo.getBankName());
        mCardNo.setText(homeInfo.getAccount());
        mYhkName.setText(homeInfo.getAccountName());
        mYhkBankOpenBank.setText(homeInfo.getSubBankName());
    }


    //打开相机
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void openCameraWithPermissionCheck() {
        // All three permissions must already be granted to open the camera directly. If any is
        // missing, the helper class requests them, and the answer comes back through
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            CameraActivity.openCertificateCamera(this, 6);
        } else {
            WalletTxYhkActivityPermissions.requestPermissions(this);
        }
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        DialogUtils.showPermissionRequestDialog(mContext, request, "需要相机权限、读取相册权限，否则不能获取有效证件照片");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onCameraDenied() {
        ToastUtils.showError("无法获得权限,APP部分能功使用将受影响\"");
    }


    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        DialogUtils.showPermissionSettingsDialog(mContext, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_yhk;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleText("绑定银行卡");
        // Removing the key listener stops typing into the bank field while leaving it clickable,
        // so the bank comes only from the picker, OCR or the cache.
        mYhkBank.setKeyListener(null);
        initBankInfo();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        // Only a result whose request code and result code both match CameraActivity's constants
        // is handled. Any other result, and an empty path, is ignored without a message.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            String path = CameraActivity.getResult(i);
            if (!TextUtils.isEmpty(path)) {
                // The checks run in order, file type first and then size, so a large non-image
                // file gets the type message. Only a path that passes both checks reaches OCR.
                if (!CommonUtils.isImageFile(path)) {
                    ToastUtils.showNormal("只能选择JPG,PNG图片");
                    return;
                }
                if (CommonUtils.isFileTooLarge(path)) {
                    ToastUtils.showNormal("图片大小不能超过5M");
                    return;
                }
                recognizeBankCard(path);
            }
        }
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //设置状态栏颜色
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Closes the loading dialog shown for recognition or submit.
     */
    @Override
    public void onStopLoad() {
        dismissLoadingDialog();
    }

    @OnClick({R.id.tv_title_button, R.id.main_btn_jion, R.id.txyhk_row_3, R.id.yhk_bank, R.id.txt_tx_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_button:
                WalletDetailActivity.start(mContext, 2);
                break;
            case R.id.main_btn_jion:
                // Fields are checked in this order and only the first blank one is reported.
                // StringUtils.isBlank treats whitespace-only text as blank, so a card number of
                // three spaces stops here.
                if (StringUtils.isBlank(mCardNo.getText().toString())) {
                    ToastUtils.showError("请输入银行卡号");
                    return;
                }
                if (StringUtils.isBlank(mYhkName.getText().toString())) {
                    ToastUtils.showError("请输入持卡人姓名");
                    return;
                }
                if (StringUtils.isBlank(mYhkBank.getText().toString())) {
                    ToastUtils.showError("请选择所属银行");
                    return;
                }

                if (StringUtils.isBlank(mYhkBankOpenBank.getText().toString())) {
                    ToastUtils.showError("请填写开户支行");
                    return;
                }

                // The loading dialog opened here is closed by driverBindBankOk on success.
                showLoadingDialog("提交信息...");
                mPresenter.bindBank(mCardNo.getText().toString(),
                        mYhkName.getText().toString(),
                        mYhkBank.getText().toString(),
                        mYhkBankOpenBank.getText().toString());
                break;
            // Clicks on the bank field itself and on txyhk_row_3 both open the bank picker, which
            // is given mYhkBank as its target.
            case R.id.yhk_bank:
            case R.id.txyhk_row_3:
                CarInfoPickers.showBankPicker(mContext, mYhkBank);
                break;
            case R.id.txt_tx_camera:

                openCameraWithPermissionCheck();
                break;
            default:
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // NOTE: delegate the permission handling to generated function
        WalletTxYhkActivityPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
