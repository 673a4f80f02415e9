package com.zaltaren.driver.activity.ui.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import io.reactivex.subjects.BehaviorSubject;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SMS-code login through the real presenter, DataManager and Retrofit client, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerCodeLoginTest {
  static class View implements VerCodeContract.View {
    final BehaviorSubject<Object> lifecycle = BehaviorSubject.create();
    boolean sent;
    DriverHomeInfo login;
    DriverHomeInfo base;
    int code;
    String message;

    @SuppressWarnings("unchecked")
    @Override public <R> BehaviorSubject<R> getLifeCycleSubject() { return (BehaviorSubject<R>) lifecycle; }
    @Override public void onStartLoad() {}
    @Override public void onStopLoad() {}
    @Override public void onError(int code, String message) { this.code = code; this.message = message; }
    @Override public void msgSuccess() { sent = true; }
    @Override public void LoginSuccess(DriverHomeInfo info) { login = info; }
    @Override public void baseinfoSuccess(DriverHomeInfo info) { base = info; }
  }

  private final View view = new View();
  private final VerCodePresenterImpl presenter = new VerCodePresenterImpl();

  @BeforeClass
  public static void startBackend() {
    BackendServer.start();
  }

  private void await(BooleanSupplier done) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  private static HashMap<String, String> codeLogin(String mobile, String code) {
    HashMap<String, String> map = new HashMap<>();
    map.put("codeOrPassword", code);
    map.put("loginType", "1");
    map.put("mobile", mobile);
    return map;
  }

  @Test
  public void smsCodeLogsInAndLoadsTheDriver() throws Exception {
    presenter.attachView(view);
    // the stand-in prints the code it "sends"; read it the way a tester reads the server's output
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out = System.out;
    System.setOut(new PrintStream(new OutputStream() {
      @Override public void write(int b) {
        out.write(b);
        printed.write(b);
      }
    }, true));
    try {
      presenter.sendPhoneMessage("13800000002");
      await(() -> view.sent);
    } finally {
      System.setOut(out);
    }
    Matcher code = Pattern.compile("sms to 13800000002: (\\d{6})").matcher(printed.toString(StandardCharsets.UTF_8));
    assertTrue(code.find());

    presenter.login(codeLogin("13800000002", code.group(1)));
    await(() -> view.login != null);
    String token = view.login.getToken();
    assertFalse(token.isEmpty());

    presenter.loadBaseinfo(token);
    await(() -> view.base != null);
    assertEquals(2, view.base.getBusinessType());
    assertEquals(token, view.base.getToken());
  }

  @Test
  public void unregisteredNumberAndStaleTokenReachTheViewWithTheServerCode() throws Exception {
    presenter.attachView(view);
    presenter.login(codeLogin("13899990000", "123456"));
    await(() -> view.code == 701);
    presenter.loadBaseinfo("stale-token");
    await(() -> view.code == 604);
    assertFalse(view.message.isEmpty());
  }
}
