package com.zaltaren.driver.activity.ui.citycar.order;

import static com.zaltaren.driver.activity.ui.citycar.Intercity.await;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.backend;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.backendAs;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.signIn;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.standAt;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zaltaren.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The assigned-order reminder against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CjOrderRemindTest {
    private static final String PASSENGER = "13700000099";

    private static int position(OrderRemindAdapter rows) {
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (rows.getItem(i).getPassengerPhone().equals(PASSENGER)) {
                return i;
            }
        }
        return -1;
    }

    private static int status() {
        for (JsonElement order : backend("/zbcjcapi/cjc/driver/order/ongoingorder", "").getAsJsonObject().getAsJsonArray("itemOrderList")) {
            if (order.getAsJsonObject().get("passengerPhone").getAsString().equals(PASSENGER)) {
                return order.getAsJsonObject().get("status").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void orderAssignedByTheDispatcherIsListedAndAccepted() throws Exception {
        signIn("13800000003");
        String dispatcher = backendAs("", "/tycxapi/agent/dispatch/login", "&userName=dispatcher&passWord=e10adc3949ba59abbe56e057f20f883e")
                .getAsJsonObject().get("token").getAsString();
        backendAs(dispatcher, "/zbcjcapi/cjc/driver/dispath/create/new/order", "&driverId=1003&lineId=11&adultsNumber=1&passengerPhone=" + PASSENGER
                + "&startFenceId=101&endFenceId=201&depLatitude=26.56&depLongitude=106.69&destLatitude=27.706&destLongitude=106.937");
        standAt(26.56, 106.69);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CjOrderRemindActivity.start(from);
        ActivityController<CjOrderRemindActivity> screen =
                Robolectric.buildActivity(CjOrderRemindActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        SwipeRecyclerView list = screen.get().findViewById(R.id.unify_swipeRecyclerView);
        OrderRemindAdapter rows = (OrderRemindAdapter) list.getOriginAdapter();
        await(() -> position(rows) >= 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position(rows)).itemView.findViewById(R.id.cjckordering_item_d).performClick(); // accept
        await(() -> status() == 3 && position(rows) < 0);
        screen.destroy(); // leaves the bus
    }
}
