package com.zaltaren.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import com.zaltaren.driver.view.SlideRightViewDragHelper;

import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Test helper for the express-car trip: the seed's express driver 13800000010 (whose orders no
 * other test touches; 13800000011 has only an order offered to him) signed in, the trip's
 * permissions granted and a GPS fix near the departure.
 */
public final class ExpressDriver {
    private ExpressDriver() {
    }

    public static void logIn() throws InterruptedException {
        logIn("13800000010");
    }

    public static void logIn(String mobile) throws InterruptedException {
        TestDriver.login(mobile);
        TestDriver.allowAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        DriverCache.clearNowReceiving();
        BackgroundLocationManager.getInstance().destroy();
        moveTo(26.5700, 106.7100);
    }

    /** A GPS fix, as the device's location service reports it. */
    public static void moveTo(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** The order as the stand-in holds it now. */
    public static KcNowOrder order(String id) {
        return answer(DataManager.getInstance().kOrderDetail(CommonUtils.getQueryToken(), id));
    }

    public static int status(String id) {
        return order(id).getStatus();
    }

    /** The data of a request's answer, which comes on the main looper. */
    @SuppressWarnings("unchecked")
    public static <T> T answer(Flowable<? extends BaseCodeBeen> request) {
        AtomicReference<BaseCodeBeen> reply = new AtomicReference<>();
        request.subscribe(reply::set);
        try {
            TestDriver.await(() -> reply.get() != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return (T) reply.get().getData();
    }

    /** The driver's record on the stand-in as raw JSON (it holds fields the app's model leaves out). */
    public static String driverJson() {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://app.service.example/tycxapi/driver/baseinfo/get?token=" + CommonUtils.getQueryToken())
                .post(okhttp3.RequestBody.create(null, new byte[0])).build();
        try {
            return new okhttp3.OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The driver slides the navigation screen's action button to its end. */
    public static void slide(DriverNavActivity nav) throws Exception {
        Field listener = SlideRightViewDragHelper.class.getDeclaredField("onReleasedListener");
        listener.setAccessible(true);
        ((SlideRightViewDragHelper.OnReleasedListener) listener.get(nav.findViewById(R.id.drnav_start_order_slide))).onReleased();
    }

    /** Waits for the app to start the given screen and returns its intent. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        TestDriver.await(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                next.set(intent);
            }
            return next.get() != null;
        });
        return next.get();
    }
}
