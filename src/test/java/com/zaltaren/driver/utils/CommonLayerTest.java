package com.zaltaren.driver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.obbedex.alertdialog.MMAlertDialogUtils;
import com.zaltaren.driver.activity.ui.nav.GpsTrackManager;

import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.utils.gps.GpsUtils;
import com.zaltaren.driver.utils.gps.LocationInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shared layer's rules: the billed GPS distance comes from the fixes recorded while the
 * passenger is on board, and the shared dialogs close on a tap outside only when asked to.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        KvStoreUtils.initialize(app);
    }

    @Test
    public void onBoardFixesMakeTheTrackDistance() {
        LocationManager locationManager = startedLocation();
        assertEquals("0", GpsUtils.getLocation().getLatitude());

        DriverCache.markOrderOnCar("77");
        fix(locationManager, 30.0, 120.0);
        fix(locationManager, 30.01, 120.0);
        LocationInfo here = GpsUtils.getLocation();
        assertEquals("30.01", here.getLatitude());
        assertEquals("120.0", here.getLongitude());
        // 0.01 degree of latitude is about 1110 m.
        int metres = GpsUtils.getTrackDistance("77");
        assertTrue(String.valueOf(metres), metres > 1100 && metres < 1120);
        BackgroundLocationManager.getInstance().destroy();
    }

    @Test
    public void bothDistancesStartAtTheFirstRealFix() {
        LocationManager locationManager = startedLocation();
        GpsTrackManager.startTrackingOrder("78");
        DriverCache.markOrderOnCar("78");
        for (double latitude : new double[] {0.0, 30.0, 30.01}) {
            fix(locationManager, latitude, 120.0);
            GpsTrackManager.recordDistance(2, "78", null);
        }
        int metres = DriverCache.getGpsDistance("78");
        assertTrue(String.valueOf(metres), metres > 1100 && metres < 1120);
        metres = GpsUtils.getTrackDistance("78");
        assertTrue(String.valueOf(metres), metres > 1100 && metres < 1120);
        BackgroundLocationManager.getInstance().destroy();
    }

    @Test
    public void sharedDialogsCloseOnATapOutsideOnlyWhenAsked() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog[] asked = {
                MMAlertDialogUtils.showDialog(screen, "提醒", "内容", "取消", "确定", true, null, null),
                MMAlertDialogUtils.showDialogImage(screen, null, true, null, null),
                MMAlertDialogUtils.showDialogXieYi(screen, "协议", "about:blank", "同意", "已阅读", true, null, null, null)};
        AlertDialog kept = MMAlertDialogUtils.showDialog(screen, "提醒", "内容", "取消", "确定", false, null, null);
        for (AlertDialog dialog : asked) {
            tapOutside(dialog);
            assertFalse(dialog.isShowing());
        }
        tapOutside(kept);
        assertTrue(kept.isShowing());
    }

    private static void tapOutside(AlertDialog dialog) {
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private LocationManager startedLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BackgroundLocationManager.getInstance().destroy(); // an earlier test's app may have started it
        BackgroundLocationManager.getInstance().startLocation("KC_LOCATION");
        return locationManager;
    }

    private static void fix(LocationManager locationManager, double latitude, double longitude) {
        // The location client takes a fix every 2 s at most.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }
}
