/*
 * MVP contract for the chat screen: the presenter loads the message list and the quick-reply
 * dictionary and sends messages, and the View receives each result through its own callback.
 */
package com.zaltaren.driver.activity.ui.nav;

import com.player.mvplibrary.base.BasePresenter;
import com.player.mvplibrary.base.BaseView;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;

import java.util.List;

public interface DriverNavChatContract {


    abstract class DriverNavChatPresenter extends BasePresenter<DriverNavChatContract.View>{

        abstract void loadMessages(String orderId);
        abstract void loadDictList();

        /**
         * The chat activity always passes "2" as clientType.
         */
        abstract void sendMessage(String message, String orderId, String clientType);

    }

    interface View extends BaseView {
        void dialogueDictListOk(List<NavMessage> data);

        void dialogueGetMessageOk(List<NavMessage> data);

        void dialogueSendMessageOk();
    }
}
