/*
 * Chat screen between the driver and the passenger of the order passed in the intent. On start it
 * loads the quick-reply dictionary and the message list through the presenter. Each message load
 * schedules the next one 5 seconds later, which keeps the list polling. A message is sent either
 * from the text field or from an RxBus event. Each send is followed by a reload, so the new
 * message shows up without waiting for the poll.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DriverNavChatActivity extends AppBaseActivity<DriverNavChatPresenter>

implements DriverNavChatContract.View{

    /**
     * start writes the order under this key and initView reads it back, so both must use the same
     * key.
     */
    private static final String ORDER_EXTRA_KEY = "KC_NOW_ORDER_OBJECT";

    @BindView(R.id.drnav_char_infolist)
    RecyclerView mDrnavCharInfoList;
    @BindView(R.id.drnav_char_sendlist)
    RecyclerView mDrnavCharSendList;
    @BindView(R.id.drnav_char_txt)
    EditText mDrnavChatTxt;

    private NavMessageAdapter chatInfoAdapter;

    private KcNowOrder order;


    /**
     * Created while the activity is constructed, so refreshTask is posted to that thread's looper.
     */
    private Handler refreshHandler = new Handler();

    /**
     * Runs once per post. The next post comes from dialogueGetMessageOk, and once the activity is
     * finishing or destroyed the load is skipped, which ends the chain.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if(mActivity != null &&  !mActivity.isDestroyed() && !mActivity.isFinishing()){
                mPresenter.loadMessages(order.getId());
            }
        }
    };

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.barcolorB) //状态栏颜色
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_nav_chat;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Registering makes chatInfoSend receive tagged events; onDestroy unregisters it.
        RxBus.get().register(this);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //常亮
        // The rest of the screen depends on this extra: the title and every presenter call read
        // from order.
        order = (KcNowOrder) getIntent().getSerializableExtra(ORDER_EXTRA_KEY);

        // The title shows only the last four characters of the passenger's phone.
        setTitleText(String.format("%s乘客", CommonUtils.lastFourChars(order.getPassengerPhone())));

        chatInfoAdapter = new NavMessageAdapter(new ArrayList<NavMessage>());
        LinearLayoutManager linearLayoutManagerA = new LinearLayoutManager(this);
        linearLayoutManagerA.setOrientation(LinearLayoutManager.VERTICAL);
        mDrnavCharInfoList.setAdapter(chatInfoAdapter);
        mDrnavCharInfoList.setLayoutManager(linearLayoutManagerA);

        mPresenter.loadDictList();
        mPresenter.loadMessages(order.getId());

        // Schedules the first poll; every later poll is scheduled from dialogueGetMessageOk.
        refreshHandler.postDelayed(refreshTask, 5*1000);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends text posted on the RxBus tag with client type "2", the same way as the send button.
     */
    @Subscribe(tags = { @Tag(value = "DEIVER_CHAT_INFO_END")})
    public void chatInfoSend(String text) {
        this.mPresenter.sendMessage(text, this.order.getId(), "2");
    }

    public static void start(Context context, KcNowOrder data) {
        Intent intent = new Intent(context, DriverNavChatActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ORDER_EXTRA_KEY, data);
        context.startActivity(intent);
    }

    /**
     * Builds the quick-reply list from the dictionary, with a new adapter each time the dictionary
     * arrives.
     */
    @Override
    public void dialogueDictListOk(List<NavMessage> data) {

        NavChatAdapter navChatAdapter = new NavChatAdapter(data);
        LinearLayoutManager linearLayoutManagerB = new LinearLayoutManager(this);
        linearLayoutManagerB.setOrientation(LinearLayoutManager.VERTICAL);
        mDrnavCharSendList.setAdapter(navChatAdapter);
        mDrnavCharSendList.setLayoutManager(linearLayoutManagerB);

    }

    @Override
    public void dialogueGetMessageOk(List<NavMessage> data) {
        // The poll is re-armed before the early return, so it continues even when nothing changed.
        refreshHandler.postDelayed(refreshTask, 5*1000);

        // The display is refreshed only when the server returns more messages than are shown. With
        // 4 shown, a list of 4 or fewer is ignored; a list of 5 replaces the list and scrolls.
        if(chatInfoAdapter.getItemCount() >= data.size()){
            return;
        }

        // Counts the messages with operClient 1, the ones NavMessageAdapter draws in its self
        // panel, and stores the count in DriverCache.
        int count = 0;
        for (NavMessage mData : data) {
            if (mData.getOperClient() == 1) {
                count++;
            }
        }

        DriverCache.setNavCheckMessage(count);

        chatInfoAdapter.setMessages(data);
        chatInfoAdapter.notifyDataSetChanged();
        // Scrolls to the newest message, guarded so an empty list never scrolls to position -1.
        if(chatInfoAdapter.getItemCount() > 0){
            mDrnavCharInfoList.smoothScrollToPosition(chatInfoAdapter.getItemCount() -1);
        }
    }

    @Override
    public void dialogueSendMessageOk() {
        // Reloads straight after a send; that reload also re-arms the poll through
        // dialogueGetMessageOk.
        mPresenter.loadMessages(order.getId());
    }

    @OnClick({R.id.drnav_char_sendbtn})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.drnav_char_sendbtn){
            // Blank input only shows a toast. The field is cleared only after a send request is
            // issued.
            if(StringUtils.isBlank(mDrnavChatTxt.getText().toString())){
                ToastUtils.showError("不能发送空内容");
            }else{
                mPresenter.sendMessage(mDrnavChatTxt.getText().toString(), order.getId(), "2");
                mDrnavChatTxt.setText("");
            }
        }
    }
}
