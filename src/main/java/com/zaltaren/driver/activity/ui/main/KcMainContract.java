/*
 * Declares the contract between the driver home screen's presenter and its view. MainPresenter
 * holds the requests, most of them taking a token, and View holds the success callbacks that a
 * presenter implementation can invoke with fetched data.
 */
package com.zaltaren.driver.activity.ui.main;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.PayedInfoBean;
import com.zaltaren.driver.activity.data.model.bean.AgentNoteMsg;

import java.util.List;

public interface KcMainContract {
    /**
     * The abstract methods are package-private, so an implementation must live in this package;
     * BasePresenter is parameterised with the View declared below.
     */
    abstract class MainPresenter extends BasePresenter<View> {

        abstract void fetchHomeInfo();

        abstract void fetchAgentNotes(String token);

        abstract void fetchOrderPage(String token, int status);

        abstract void submitWorkStatus(String token, String lat, String lon);

        abstract void publishVideo(String token, String lat, String lon);

        abstract void refreshQrCode(String token);

        abstract void playVideo(String token, String name);

        abstract void toggleDriverStatus(String token, String name);

    }

    interface View extends BaseView {

        void driverOrderPayedListOk(List<PayedInfoBean> mdata);

        void agentDriverMessageOK(List<AgentNoteMsg> datas);

        void baseinfoSuccess(DriverHomeInfo info);
        void kGoToWorkOk();
        void kGoOffWorkOk();
        void driverKToggleStatusOk();
        void driverRefreshQrCodeSingleOk(String qrcode);
        void zbfPublicDriverVideoPlayOk(String videopath);
    }
}
