package com.zaltaren.driver.activity.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Today's through-line schedules and one schedule's passengers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void todaysSchedulesOpenTheirPassengers() throws Exception {
        TestDriver.login("13800000001");
        ActivityController<ScheduleActivity> controller = Robolectric.buildActivity(ScheduleActivity.class,
                new Intent(app, ScheduleActivity.class).putExtra("MY_ORDER_TYPE", 1)).setup();
        RecyclerView list = controller.get().rvList;
        TestDriver.await(() -> list.getAdapter().getItemCount() == 3);
        TestDriver.layout(list);
        // none of them is full: each shows its seats or its state
        for (int row = 0; row < 3; row++) {
            assertNotEquals("满座", ((TextView) list.getChildAt(row).findViewById(R.id.remainSeatNumber)).getText().toString());
        }
        TestDriver.click(list.getChildAt(2));
        Intent passengers = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("Z3", passengers.getStringExtra("scheduleId"));
        controller.destroy();
    }

    /** Z3 has not departed: P3 unpaid, P4 paid, P5 on board, P6 cancelled. */
    @Test
    public void driverCollectsBoardsFollowsUpAddsAndDeparts() throws Exception {
        TestDriver.login("13800000001");
        TestDriver.allowAll();
        ActivityController<ScheduleUserActivity> controller = Robolectric.buildActivity(ScheduleUserActivity.class,
                new Intent(app, ScheduleUserActivity.class).putExtra("scheduleId", "Z3").putExtra("MY_ORDER_TYPE", 1)).setup();
        ScheduleUserActivity screen = controller.get();
        RecyclerView list = screen.rv_passenger;
        TestDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        assertEquals("代收款", rowButton(list, 0).getText().toString());
        assertEquals("贵阳金阳客运站", ((TextView) list.getChildAt(0).findViewById(R.id.startCitysiteName)).getText().toString());
        TestDriver.click(rowButton(list, 0));
        confirm(list, "确认");
        TestDriver.click(rowButton(list, 1));
        confirm(list, "确认");
        assertEquals("已上车", rowButton(list, 1).getText().toString());

        // a long press holds the unpaid passenger's seat on the next departure
        rowButton(list, 0).performLongClick();
        confirm(list, "确认");
        assertEquals(3, list.getAdapter().getItemCount());

        screen.shuaBtnAddCarUs.performLongClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.car_name)).setText("新乘客");
        ((TextView) add.findViewById(R.id.car_phone)).setText("13600000009");
        RecyclerView.Adapter<?> before = list.getAdapter();
        TestDriver.click(add.findViewById(R.id.car_btn_ok));
        TestDriver.await(() -> list.getAdapter() != before);
        assertEquals(4, list.getAdapter().getItemCount());

        TestDriver.click(screen.shuaBtnAddCarUs);
        TestDriver.clickInDialog("发车");
        TestDriver.await(() -> "已到达".contentEquals(screen.txtChangeCar.getText()));
        controller.destroy();
    }

    private static TextView rowButton(RecyclerView list, int row) {
        TestDriver.layout(list);
        return list.getChildAt(row).findViewById(R.id.carus_btn_state);
    }

    /** Confirms the dialog the row action opened and waits for the reloaded list. */
    private static void confirm(RecyclerView list, String ok) throws InterruptedException {
        RecyclerView.Adapter<?> before = list.getAdapter();
        TestDriver.clickInDialog(ok);
        TestDriver.await(() -> list.getAdapter() != before);
    }
}
