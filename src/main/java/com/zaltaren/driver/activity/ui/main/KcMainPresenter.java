/*
 * Implements the KC main presenter contract: each method starts one DataManager request and routes
 * the outcome to a matching mView callback. All chains share one shape: DataManager builds the
 * request, RxLifecycle ends it when the view's lifecycle subject emits an activity or fragment
 * DESTROY, and a CommonSubscriber handles it after being registered through addSubscribe. Calls
 * that return data run RxUtil.handleCode() first and pass the payload straight on. The toggle and
 * work calls instead receive a BaseCodeBeen and branch on RESULT_CODE_SUCCEED. fetchAgentNotes is
 * the only method whose failure path bypasses CommonSubscriber's handling, and mView has to be
 * attached before any method is called.
 */
package com.zaltaren.driver.activity.ui.main;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.CommonSubscriber;
import com.zaltaren.driver.activity.data.http.RxUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.data.model.PayedInfoBean;
import com.zaltaren.driver.activity.data.model.bean.AgentNoteMsg;
import com.zaltaren.driver.utils.CommonUtils;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

public class KcMainPresenter extends KcMainContract.MainPresenter {

    @Override
    void refreshQrCode(String token) {
        // Requests getBaseinfo for the token and delivers the DriverHomeInfo to baseinfoSuccess.
        // MainPresenter.loadTodayData uses the same request and callback.
        addSubscribe(DataManager.getInstance().getBaseinfo(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<DriverHomeInfo>(mView) {
                    @Override
                    public void onNext(DriverHomeInfo data) {
                        mView.baseinfoSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void toggleDriverStatus(String token, String name) {
        // Sends driverRefreshQrCodeSingle with the token and name. The String left after
        // handleCode goes unchanged to driverRefreshQrCodeSingleOk.
        addSubscribe(DataManager.getInstance().driverRefreshQrCodeSingle(token,name)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String data) {
                        mView.driverRefreshQrCodeSingleOk(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    void fetchOrderPage(String token, int status) {
        // Passes the int status straight to driverKToggleStatus; the value is neither checked nor
        // mapped here.
        addSubscribe(DataManager.getInstance().driverKToggleStatus(token,status)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen data) {
                      // Only an exact RESULT_CODE_SUCCEED counts as success. Any other code
                      // reaches mView.onError together with the message from the reply.
                      if (data.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                          mView.driverKToggleStatusOk();
                      } else {
                          mView.onError(data.getCode(),data.getMessage());
                      }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                })
        );
    }

    @Override
    void fetchHomeInfo() {
       // Takes no token parameter and reads CommonUtils.getQueryToken() at call time. The
       // arguments 1 and 5 are fixed, so every call sends the same request for whichever token is
       // current.
       addSubscribe(DataManager.getInstance().driverOrderPayedList(CommonUtils.getQueryToken(),1,5)
               .compose(RxUtil.handleCode())
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
               .subscribeWith(new CommonSubscriber<List<PayedInfoBean>>(mView) {
                   @Override
                   public void onNext(List<PayedInfoBean> data) {
                       mView.driverOrderPayedListOk(data);
                   }

                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                   }
               })
       );
    }

    @Override
    void submitWorkStatus(String token, String lat, String lon) {
       // Sends kGoOffWork with the caller's token and coordinates. Like the other work calls, it
       // has no handleCode step and checks the code itself.
       addSubscribe(DataManager.getInstance().kGoOffWork(token,lat, lon)
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
               .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
               .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                   @Override
                   public void onNext(BaseCodeBeen messageBeen) {
                       // On the success code only kGoOffWorkOk runs; any other code is shown
                       // through mView.onError rather than raised, so it never reaches the onError
                       // below.
                       if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                           mView.kGoOffWorkOk();
                       }else {
                           mView.onError(messageBeen.getCode(),messageBeen.getMessage());
                       }

                   }

                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);

                   }
               })
       );
    }

    @Override
    void publishVideo(String token,String lat,String lon) {
        // Sends kGoToWork with the token and coordinates and calls kGoToWorkOk only when the reply
        // carries the success code.
        addSubscribe(DataManager.getInstance().kGoToWork(token,lat, lon)
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<BaseCodeBeen>(mView) {
                    @Override
                    public void onNext(BaseCodeBeen messageBeen) {
                        if (messageBeen.getCode()==CommonSubscriber.RESULT_CODE_SUCCEED){
                            mView.kGoToWorkOk();
                        }else {
                            mView.onError(messageBeen.getCode(),messageBeen.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                })
        );
    }

    @Override
    void fetchAgentNotes(String token) {
        addSubscribe(DataManager.getInstance().agentDriverMessage(token)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<List<AgentNoteMsg>>(mView) {
                    // The list arrives after handleCode and is forwarded as delivered, whatever
                    // its size.
                    @Override
                    public void onNext(List<AgentNoteMsg> data) {
                        mView.agentDriverMessageOK(data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On any failure the view receives null instead of a list, and
                        // super.onError is not called. agentDriverMessageOK must therefore accept
                        // null, and no error is reported from here.
                        mView.agentDriverMessageOK(null);
                    }
                })
        );
    }

    @Override
    void playVideo(String token, String name) {
        // Sends zbfPublicDriverVideoPlay for the given name and, after handleCode, forwards the
        // returned String to zbfPublicDriverVideoPlayOk.
        addSubscribe(DataManager.getInstance().zbfPublicDriverVideoPlay(token,name)
                .compose(RxUtil.handleCode())
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), ActivityEvent.DESTROY))
                .compose(RxLifecycle.bindUntilEvent(mView.getLifeCycleSubject(), FragmentEvent.DESTROY))
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String url) {
                        mView.zbfPublicDriverVideoPlayOk(url);
                        }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

}
