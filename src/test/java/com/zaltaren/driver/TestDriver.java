package com.zaltaren.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.utils.DriverCache;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: a driver signed in with the password of the seed against the backend stand-in. */
public final class TestDriver {
    private TestDriver() {
    }

    /** Signs in as the login screen does (SHA-256 of "123456") and keeps the token and home info. */
    public static DriverHomeInfo login(String mobile) throws InterruptedException {
        backend.BackendServer.start();
        renew(mobile);
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("loginType", "2");
        map.put("codeOrPassword", "8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92");
        AtomicReference<BaseCodeBeen<DriverHomeInfo>> reply = new AtomicReference<>();
        DataManager.getInstance().driverLogin(RequestUtil.getRequestBody(map)).subscribe(reply::set);
        await(() -> reply.get() != null);
        DriverHomeInfo info = reply.get().getData();
        DriverCache.saveQueryToken(info.getToken());
        DriverCache.saveDriverHomeInfo(info);
        return info;
    }

    /** The seed's rent and insurance have ended for every driver: this test pays and insures the driver. */
    @SuppressWarnings("unchecked")
    public static void renew(String mobile) {
        ((java.util.function.Consumer<String>) System.getProperties().get("backend.renew")).accept(mobile);
    }

    /** The protocol accepted, the screens' permissions granted and GPS on, so checkPermissions answers OK. */
    public static void allowAll() {
        Application app = RuntimeEnvironment.getApplication();
        DriverCache.setProtocolAccepted();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Runs the main looper until the condition holds (15 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Measures and lays a list out on a phone-sized screen, so its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Clicks as a finger does: the main looper runs first, so a debounced click listener takes it. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text in the latest dialog. */
    public static void clickInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in the dialog", view != null);
        click(view);
    }

    /** The latest dialog's text, joined. */
    public static String dialogText() {
        StringBuilder text = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
