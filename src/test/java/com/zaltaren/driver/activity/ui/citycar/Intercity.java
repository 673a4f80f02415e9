package com.zaltaren.driver.activity.ui.citycar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zaltaren.driver.AppConfig;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.ui.code.VerCodeContract;
import com.zaltaren.driver.activity.ui.code.VerCodePresenterImpl;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.io.UncheckedIOException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * For the intercity tests: signs a seeded driver in on the backend stand-in as the password login
 * does, gives the phone a position, runs the main looper until a condition holds, and stands in for
 * a screen where a presenter is driven alone (each view call is kept with its first argument).
 */
public final class Intercity implements InvocationHandler {
    private final BehaviorSubject<Object> lifecycle = BehaviorSubject.create();
    private final Map<String, Object> calls = new ConcurrentHashMap<>();

    public static DriverHomeInfo signIn(String mobile) throws Exception {
        backend.BackendServer.start();
        com.zaltaren.driver.TestDriver.renew(mobile);
        Intercity view = new Intercity();
        VerCodePresenterImpl presenter = new VerCodePresenterImpl();
        presenter.attachView(view.as(VerCodeContract.View.class));
        HashMap<String, String> map = new HashMap<>();
        byte[] sha = MessageDigest.getInstance("SHA-256").digest("123456".getBytes(StandardCharsets.UTF_8));
        map.put("codeOrPassword", String.format("%064x", new BigInteger(1, sha)));
        map.put("loginType", "2");
        map.put("mobile", mobile);
        presenter.login(map);
        DriverHomeInfo info = view.await("LoginSuccess");
        DriverCache.saveQueryToken(info.getToken());
        DriverCache.saveDriverHomeInfo(info);
        return info;
    }

    public static void standAt(double latitude, double longitude) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        BackgroundLocationManager.getInstance().onLocationChanged(new AMapLocation(fix));
    }

    /** The data of the stand-in's answer to the signed-in driver's request, read as the backend keeps it. */
    public static JsonElement backend(String path, String query) {
        return backendAs(CommonUtils.getQueryToken(), path, query);
    }

    public static JsonElement backendAs(String token, String path, String query) {
        Request request = new Request.Builder().url(AppConfig.BASE_URL + path + "?token=" + token + query)
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A tap as the view binding registered it (its debounce is left out: its state outlives a test). */
    public static void click(View view) {
        ((DebouncingOnClickListener) shadowOf(view).getOnClickListener()).doClick(view);
    }

    /** A drag of the slide bar's knob from its left edge to its right edge. */
    public static void slide(View bar) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float[] xs = {2, bar.getWidth() / 4f, bar.getWidth() / 2f, bar.getWidth() - 2};
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // 15 s of real time: in the sandbox System.currentTimeMillis is the clock that idleFor moves
        boolean held;
        for (Instant end = Instant.now().plusSeconds(15); !(held = done.getAsBoolean()) && Instant.now().isBefore(end); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(held);
    }

    public <V> V as(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    /** Waits for the view call of that name and gives its first argument (or the name). */
    @SuppressWarnings("unchecked")
    public <T> T await(String name) throws InterruptedException {
        await(() -> calls.containsKey(name));
        return (T) calls.remove(name);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("getLifeCycleSubject")) {
            return lifecycle;
        }
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? hashCode() : "view";
        }
        calls.put(method.getName(), args != null && args.length > 0 && args[0] != null ? args[0] : method.getName());
        return null;
    }
}
