package com.zaltaren.driver.fragment.ui.citycar;

import static com.zaltaren.driver.activity.ui.citycar.Intercity.await;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.backend;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.backendAs;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.signIn;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.slide;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.standAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.fragment.ui.citycar.ordering.OrderingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The ongoing orders of one trip plan (CityCarActivity type 5) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntercityOrderTest {
    private SwipeRecyclerView list;

    private OrderAssignedToMe row(int position) {
        return ((OrderingAdapter) list.getOriginAdapter()).getItem(position);
    }

    private void tap(int position, int button) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
    }

    private int position(String id) {
        for (int i = 0; i < list.getOriginAdapter().getItemCount(); i++) {
            if (row(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** The id of the order assigned to the signed-in driver for that passenger. */
    private static String assigned(String passengerPhone) {
        for (JsonElement order : backend("/zbcjcapi/cjc/driver/order/assignedtome", "").getAsJsonArray()) {
            if (order.getAsJsonObject().get("passengerPhone").getAsString().equals(passengerPhone)) {
                return order.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    /** The row of an order of type 2 paid on the passenger's behalf (payType 2) offers 取消, which cancels it. */
    @Test
    public void theCancelOfARowCancelsItsOrder() throws Exception {
        signIn("13800000003");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityCarActivity.start(from, 5);
        CityCarActivity host = Robolectric.buildActivity(CityCarActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        list = host.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView().findViewById(R.id.unify_swipeRecyclerView);
        await(() -> list.getOriginAdapter().getItemCount() > 0);
        tap(position("C8"), R.id.cjckordering_item_ckxiache);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !backend("/zbcjcapi/cjc/driver/order/ongoingorder", "").toString().contains("\"C8\""));
    }

    @Test
    public void rowsNavigateBoardAndArriveWithinOneKilometreAndTheSlideStartsAndFinishesTheTrip() throws Exception {
        signIn("13800000004");
        standAt(26.56, 106.69); // at the pickup, 130 km from the destination
        Bundle plan = new Bundle();
        plan.putString("objectid", "S1");
        plan.putString("objectline", "贵阳-遵义");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityCarActivity.startWithBundle(from, 5, plan);
        CityCarActivity host = Robolectric.buildActivity(CityCarActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View screen = host.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
        list = screen.findViewById(R.id.unify_swipeRecyclerView);
        await(() -> list.getOriginAdapter().getItemCount() == 2 && row(0).getId().equals("C6"));

        tap(0, R.id.cjckordering_item_a); // navigate to the pickup with the row's own plan
        OrderAssignedToMe toPickup = (OrderAssignedToMe) shadowOf(host).getNextStartedActivity().getSerializableExtra("KC_NOW_ORDER_OBJECT");
        assertEquals(1, toPickup.getNavType());
        assertEquals("S1", toPickup.getSchedulingId());

        slide(screen.findViewById(R.id.cjck_tart_order_slide)); // starts the plan's trip
        await(() -> backend("/zbcjcapi/cjc/driver/getorderbyschedulinid", "&schedulinId=S1")
                .getAsJsonObject().get("driverStatus").getAsInt() != 0);

        tap(0, R.id.cjckordering_item_b); // the passenger boards
        await(() -> row(0).getStatus() == 5);
        tap(0, R.id.cjckordering_item_b1); // arrives, but 130 km off: asks first
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // nothing left waiting
        standAt(27.7065, 106.937); // 55 m from the destination: reported at once
        tap(0, R.id.cjckordering_item_b1);
        await(() -> row(0).getStatus() == 6);
        tap(1, R.id.cjckordering_item_b);
        await(() -> row(1).getStatus() == 5);
        tap(1, R.id.cjckordering_item_b1);
        await(() -> row(1).getStatus() == 6);

        slide(screen.findViewById(R.id.cjck_tart_order_slide)); // everyone has arrived: finishes the trip
        await(host::isFinishing);
    }

    @Test
    public void anArrivalConfirmedAfterTheListMovedArrivesTheOrderTapped() throws Exception {
        signIn("13800000003");
        String dispatcher = backendAs("", "/tycxapi/agent/dispatch/login", "&userName=dispatcher&passWord=e10adc3949ba59abbe56e057f20f883e")
                .getAsJsonObject().get("token").getAsString();
        String[] ids = new String[2];
        for (int i = 0; i < ids.length; i++) {
            String phone = "1370000009" + i;
            backendAs(dispatcher, "/zbcjcapi/cjc/driver/dispath/create/new/order", "&driverId=1003&lineId=11&adultsNumber=1&passengerPhone=" + phone
                    + "&startFenceId=101&endFenceId=201&depLatitude=26.56&depLongitude=106.69&destLatitude=27.706&destLongitude=106.937");
            ids[i] = assigned(phone);
            backend("/zbcjcapi/cjc/driver/order/receive", "&orderId=" + ids[i]);
        }
        backend("/zbcjcapi/cjc/driver/order/upcar", "&orderId=" + ids[1]);
        standAt(26.56, 106.69); // far from the destination: the arrival asks first
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityCarActivity.start(from, 5);
        CityCarActivity host = Robolectric.buildActivity(CityCarActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        list = host.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView().findViewById(R.id.unify_swipeRecyclerView);
        await(() -> position(ids[1]) >= 0);
        int tapped = position(ids[1]);
        tap(tapped, R.id.cjckordering_item_b1);
        // the dispatcher cancels the order above it, and the poll refreshes the list while the question is up
        backendAs(dispatcher, "/zbcjcapi/cjc/driver/order/canel/dispath", "&orderId=" + ids[0]);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        await(() -> position(ids[1]) == tapped - 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> row(position(ids[1])).getStatus() == 6);
    }
}
