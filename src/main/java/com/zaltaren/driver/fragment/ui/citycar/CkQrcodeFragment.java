/*
 * Shows the driver's inter-city QR code and lets the driver regenerate it or save it to the
 * gallery. The image URL lives in the cached DriverHomeInfo returned by
 * CommonUtils.getDriverHomeInfo(). initView draws it through baseinfoSuccess, and the reset button
 * asks the presenter for a new code. driverRefreshQrCodeSingleOk writes the returned URL back into
 * that cached object, persists it with DriverCache and redraws, while the download button saves
 * whatever URL the cache holds at click time. The host activity must implement
 * OnLastFragmentListener, which receives back-button and close-result events while the fragment is
 * attached.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltaren.driver.activity.data.base.MessageEvents;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.base.MySwipeBackFragment;
import com.zaltaren.driver.fragment.ui.citycar.ckqrcode.CkQrcodeContract;
import com.zaltaren.driver.fragment.ui.citycar.ckqrcode.CkQrcodePresenter;
import com.zaltaren.driver.inter.DialogBack;
import com.zaltaren.driver.inter.OnLastFragmentListener;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ImageUtils;
import com.zaltaren.driver.utils.ToastUtils;

import org.apache.commons.lang3.StringUtils;

public class CkQrcodeFragment extends MySwipeBackFragment<CkQrcodePresenter> implements CkQrcodeContract.View{

    @BindView(R.id.fckq_tel)
    TextView mFckqTel;
    @BindView(R.id.tv_title_button)
    TextView mTitleButton;
    @BindView(R.id.ckq_img)
    ImageView mCkqImg;
    private OnLastFragmentListener lastFragmentListener;

    public static CkQrcodeFragment newInstance() {
        return new CkQrcodeFragment();
    }

    /**
     * Ignores its argument and reads the URL from the cached info again; a blank URL leaves the
     * image view as it was, so nothing is loaded until a code exists.
     */
    @Override
    public void baseinfoSuccess(DriverHomeInfo info) {
        if(StringUtils.isNotBlank(CommonUtils.getDriverHomeInfo().getInterCityCodeUrl())) {
            ImageUtils.loadImageMaybeRounded(mContext,mCkqImg,CommonUtils.getDriverHomeInfo().getInterCityCodeUrl(),false);
        }
    }


    @Override
    public void driverRefreshQrCodeSingleOk(String url) {
        // The loading dialog opened by the reset click is closed first, so it also goes away when
        // the returned URL is blank and the cached URL is left unchanged.
        dismissLoadingDialog();
        if(StringUtils.isNotBlank(url)){
            DriverHomeInfo info = CommonUtils.getDriverHomeInfo();
            info.setInterCityCodeUrl(url);
            // Persisting the updated info means a later getDriverHomeInfo(), including the one the
            // download button reads, sees the new URL.
            DriverCache.saveDriverHomeInfo(info);
            ImageUtils.loadImageMaybeRounded(mContext,mCkqImg,url,false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ckqrcode;
    }
    @Override
    protected void bindBackClick() {
       // Back presses are passed to the host through onFinish rather than handled here.
       super.initBackListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               lastFragmentListener.onFinish();
           }
       });
    }

    @Override
    protected void initView(Bundle arguments) {
        mTitleButton.setVisibility(View.GONE);
        startTrip("我的二维码");
        baseinfoSuccess(CommonUtils.getDriverHomeInfo());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here means lastFragmentListener is non-null for the whole time the fragment is
        // attached.
        if (context instanceof OnLastFragmentListener) {
            this.lastFragmentListener = (OnLastFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLastFragmentListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        lastFragmentListener = null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request FRAGMENT_CLOSE_REQ with RESULT_OK and non-null data reaches onLastFragment. Every other
        // result is ignored.
        if (requestCode == MessageEvents.FRAGMENT_CLOSE_REQ) {
            if(resultCode == Activity.RESULT_OK){
                if(data!=null){
                    lastFragmentListener.onLastFragment();
                }
            }
        }
    }


    @OnClick({R.id.ckq_img_downlaod, R.id.ckq_img_rest,R.id.ckq_layout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ckq_img_rest:
                showLoadingDialog("正在重新生成，请稍后点击");
                // The dialog stays up until driverRefreshQrCodeSingleOk closes it.
                mPresenter.refreshQrCode(CommonUtils.getQueryToken(),"4");
                break;
            case R.id.ckq_img_downlaod:
                showLoadingDialog("图片下载中...");
                ImageUtils.saveRemoteImage(mContext, CommonUtils.getDriverHomeInfo().getInterCityCodeUrl(), new DialogBack() {
                    @Override
                    public void onCancel() {
                        // Both callbacks post to the main thread before touching the dialog or
                        // showing a toast, so the save may report its result from any thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                ToastUtils.showError("图片下载失败",5000);
                            }
                        });
                    }

                    @Override
                    public void onOK() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                ToastUtils.showSuccess("二维码图片已下载放入相册",5000);
                            }
                        });
                    }
                });
                break;
            case R.id.ckq_layout_btn:
                // Only validates the entered phone number
                if (StringUtils.isBlank(mFckqTel.getText().toString())) {
                    ToastUtils.showError("手机号码不能为空");
                    return;
                } else if (!CommonUtils.isValidPhoneNumber(mFckqTel.getText().toString())) {
                    ToastUtils.showError("手机号码错误");
                    return;
                }
                break;
        }
    }


}
