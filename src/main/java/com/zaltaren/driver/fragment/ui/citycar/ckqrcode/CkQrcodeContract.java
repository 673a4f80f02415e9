/*
 * Contract pairing a QR code view, which receives driver base info and a refreshed QR code string,
 * with an abstract presenter declaring the two requests that produce them.
 */
package com.zaltaren.driver.fragment.ui.citycar.ckqrcode;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;

/*
 * @description 二维码相关
 */
public interface CkQrcodeContract {
    interface View extends BaseView {
        void baseinfoSuccess(DriverHomeInfo driverHomeInfo);

        /**
         * Receives the string returned by the single-vehicle refresh request, passed on unchanged
         * by CkQrcodePresenter.
         */
        void driverRefreshQrCodeSingleOk(String qrcodeurl);

    }

    abstract class QrcodePresenter extends BasePresenter<CkQrcodeContract.View> {
        /**
         * 基本信息
         * @param token
         */
        public abstract void loadBaseinfo(String token);

        /**
         * 车辆二维码
         * @param token
         * @param vehicleId
         */
        public abstract void refreshQrCode(String token, String vehicleId);
    }


}
