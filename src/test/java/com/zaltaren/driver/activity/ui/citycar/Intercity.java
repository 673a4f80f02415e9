package com.zaltaren.driver.activity.ui.citycar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.ui.code.VerCodeContract;
import com.zaltaren.driver.activity.ui.code.VerCodePresenterImpl;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;

import io.reactivex.subjects.BehaviorSubject;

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
