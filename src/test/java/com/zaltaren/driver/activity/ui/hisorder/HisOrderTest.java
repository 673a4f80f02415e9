package com.zaltaren.driver.activity.ui.hisorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One day of express orders of the driver, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HisOrderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HisOrderActivity open() throws Exception {
        TestDriver.login("13800000002");
        return Robolectric.buildActivity(HisOrderActivity.class,
                new Intent(app, HisOrderActivity.class).putExtra("MY_ORDER_TYPE", 2)).setup().get();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void yesterdaysOrdersShowAndThePassengerIsCalledThroughItsMaskedNumber() throws Exception {
        HisOrderActivity history = open();
        history.findViewById(R.id.hisord_date_per).performClick();
        TestDriver.layout(history.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SwipeRecyclerView list = history.findViewById(R.id.hisodr_recycler_view);
        TestDriver.await(() -> list.getOriginAdapter().getItemCount() == 2);
        TestDriver.layout(list);
        assertEquals("0005尾号乘客", rowText(list, 0, R.id.mord_ktcar_ckphone));
        assertEquals("里程约28.40公里", rowText(list, 0, R.id.mord_ktcar_address_val));
        assertEquals("花溪公园", rowText(list, 0, R.id.mord_ktcar_departure));

        RxBus.get().post("DEIVER_ORDER_PJ_MESSAGE", "司机很准时");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestDriver.dialogText().contains("司机很准时"));

        // without the call permission the app's own settings page opens
        RxBus.get().post("DEIVER_ORDER_CALL_TEL_MESSAGE", "9005");
        TestDriver.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        RxBus.get().post("DEIVER_ORDER_CALL_TEL_MESSAGE", "9005");
        TestDriver.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getDataString().startsWith("tel:"));
    }

    @Test
    public void anOngoingOrderTodayIsResumedAndTheHistoryCloses() throws Exception {
        HisOrderActivity history = open();
        TestDriver.layout(history.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestDriver.await(history::isFinishing);
    }
}
