package com.zaltaren.driver.activity.ui.nav;

import static com.zaltaren.driver.TestDriver.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.ExpressDriver;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat with the passenger: stock phrases, sending, and the poll whose count the driving screen reads. */
@RunWith(RobolectricTestRunner.class)
public class DriverNavChatActivityTest {

    @Test
    public void sendsAMessageAndPollsTheConversation() throws Exception {
        ExpressDriver.logIn();
        DriverCache.setNavCheckMessage(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverNavChatActivity.class)
                .putExtra("KC_NOW_ORDER_OBJECT", ExpressDriver.order("9014"));
        DriverNavChatActivity chat = Robolectric.buildActivity(DriverNavChatActivity.class, intent).setup().get();
        RecyclerView phrases = chat.findViewById(R.id.drnav_char_sendlist);
        RecyclerView messages = chat.findViewById(R.id.drnav_char_infolist);
        await(() -> phrases.getAdapter() != null && phrases.getAdapter().getItemCount() == 4);
        // the passenger's message counts once, in the key the driving screen reads
        await(() -> messages.getAdapter().getItemCount() == 1 && DriverCache.getNavCheckMessage() == 1);

        ((EditText) chat.findViewById(R.id.drnav_char_txt)).setText("马上到");
        chat.findViewById(R.id.drnav_char_sendbtn).performClick();
        await(() -> ExpressDriver.<java.util.List<?>>answer(DataManager.getInstance().dialogueGetMessage("2", "9014", CommonUtils.getQueryToken())).size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> messages.getAdapter().getItemCount() == 2);
    }
}
