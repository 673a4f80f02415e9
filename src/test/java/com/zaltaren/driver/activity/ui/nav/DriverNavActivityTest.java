package com.zaltaren.driver.activity.ui.nav;

import static com.zaltaren.driver.ExpressDriver.order;
import static com.zaltaren.driver.ExpressDriver.slide;
import static com.zaltaren.driver.ExpressDriver.status;
import static com.zaltaren.driver.TestDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.zaltaren.driver.ExpressDriver;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.recorder.RecordUploadManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Driving an express order on the navigation screen, against the backend and AMap stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DriverNavActivityTest {

    @Before
    public void logIn() throws InterruptedException {
        ExpressDriver.logIn();
    }

    /** The trip's recording, which the fee screen ends, ends with the test. */
    @After
    public void endRecording() {
        RecordUploadManager.getInstance().disableRecording();
    }

    static DriverNavActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverNavActivity.class)
                .putExtra("KC_NOW_ORDER_OBJECT", order(orderId));
        return Robolectric.buildActivity(DriverNavActivity.class, intent).setup().get();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Set off, arrive at the pickup, passenger boards, trip ends: each step moves the order on the stand-in. */
    @Test
    public void drivesAnOrderThroughEveryStepToTheFee() throws Exception {
        DriverNavActivity nav = open("9008");
        slide(nav);
        await(() -> status("9008") == 10);
        slide(nav);
        await(() -> status("9008") == 11);
        slide(nav);
        confirm();
        await(() -> status("9008") == 5);
        slide(nav);
        confirm();
        await(() -> status("9008") == 12);
        KcNowOrder settled = (KcNowOrder) ExpressDriver.started(ConfOrderActivity.class).getSerializableExtra("KC_NOW_ORDER_OBJECT");
        assertEquals("9008", settled.getId());
        // the ride time (boarding to now) is priced as well
        assertTrue(Integer.parseInt(settled.getDriveTime()) < 60);
        assertEquals("0.00", settled.getDriveTimePrice());
        assertTrue(nav.isFinishing());
    }

    /** At step 2 the arrival is confirmed by itself once the route left is 80 m or less. */
    @Test
    public void arrivesAtThePickupByItselfWithin80Metres() throws Exception {
        KcNowOrder order = order("9010");
        double latitude = Double.parseDouble(order.getDepLatitude()), longitude = Double.parseDouble(order.getDepLongitude());
        open("9010");
        // the first tick routes to the departure point and starts the guidance
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ExpressDriver.moveTo(latitude - 0.0009, longitude);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, status("9010"));
        ExpressDriver.moveTo(latitude - 0.0005, longitude);
        await(() -> status("9010") == 11);
    }

    /** Cancel with a reason from the list: the order is cancelled on the stand-in and the screen closes. */
    @Test
    public void cancelsTheOrderWithAReason() throws Exception {
        DriverCache.loadCanNotReceiveReasons();
        await(() -> !DriverCache.getCanNotReceiveReasonTexts().isEmpty());
        DriverNavActivity nav = open("9011");
        nav.findViewById(R.id.nav_bt_d).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dj_btn_ok).performClick();
        await(() -> status("9011") == 4);
        await(nav::isFinishing);
    }

    /** The caller-number change posts the number to the caller-number endpoint, not an order step. */
    @Test
    public void changesTheCallerNumber() throws Exception {
        DriverNavActivity nav = open("9014");
        nav.updateCallNumber("13800000099");
        await(() -> ExpressDriver.driverJson().contains("\"callingMobile\":\"13800000099\""));
        assertEquals(3, status("9014"));
    }

    /** The passenger's messages are polled and counted, so a new one is announced once. */
    @Test
    public void pollsThePassengersMessages() throws Exception {
        DriverCache.setNavCheckMessage(0);
        open("9014");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        await(() -> DriverCache.getNavCheckMessage() == 1);
    }

    /** Billing distance: the GPS track first, then the odometers, then the route from the boarding point. */
    @Test
    public void choosesTheBillingDistance() throws Exception {
        DriverCache.saveNavTempLatLng((LatLonPoint) null);
        DriverCache.saveGpsDistance("9009", 0);
        DriverCache.markOrderOnCar("9009");
        DriverCache.recordOrderPath(fix(26.5783, 106.7135));
        DriverCache.recordOrderPath(fix(26.5983, 106.7135));
        String track = settle("9009").getTackId();
        assertTrue(track, track.matches("22\\d\\d-0-A-.*"));
        DriverCache.clearOrderPaths("9009");
        DriverCache.saveGpsDistance("9009", 1500);
        KcNowOrder odometer = settle("9009");
        assertTrue(odometer.getTackId(), odometer.getTackId().startsWith("0-1500-B-"));
        // the fee screen reads the distance in metres, as it sends it back on the arrival
        assertEquals("1500", odometer.getDriveMile());
        DriverCache.saveGpsDistance("9009", 0);
        String route = settle("9009").getTackId();
        assertTrue(route, route.matches("0-0-[1-9]\\d*-.*"));
    }

    /** Opens the screen on an order whose fee is still to settle (status 12), which settles at once. */
    private static KcNowOrder settle(String orderId) throws InterruptedException {
        open(orderId);
        Intent fee = ExpressDriver.started(ConfOrderActivity.class);
        return (KcNowOrder) fee.getSerializableExtra("KC_NOW_ORDER_OBJECT");
    }

    private static AMapLocation fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return new AMapLocation(location);
    }
}
