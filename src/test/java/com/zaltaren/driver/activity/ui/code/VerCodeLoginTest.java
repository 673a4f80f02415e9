package com.zaltaren.driver.activity.ui.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import backend.BackendServer;
import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.activity.ui.login.RegisterActivity;
import com.zaltaren.driver.activity.ui.main.KcMainActivity;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import io.reactivex.subjects.BehaviorSubject;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SMS-code login through the login and code screens, DataManager and Retrofit client, against the backend stand-in. */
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

  /** The code the stand-in "sends" while send runs: read from its output, as a tester reads the server's log. */
  public static String smsCode(String mobile, Runnable send) throws InterruptedException {
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out = System.out;
    System.setOut(new PrintStream(new OutputStream() {
      @Override public void write(int b) {
        out.write(b);
        printed.write(b);
      }
    }, true));
    Pattern sms = Pattern.compile("sms to " + mobile + ": (\\d{6})");
    try {
      send.run();
      // the stand-in's thread prints byte by byte: wait for the whole code
      TestDriver.await(() -> sms.matcher(printed.toString(StandardCharsets.UTF_8)).find());
    } finally {
      System.setOut(out);
    }
    Matcher code = sms.matcher(printed.toString(StandardCharsets.UTF_8));
    assertTrue(code.find());
    return code.group(1);
  }

  /** Login screen -> code screen -> the express home; a wrong code is refused with the server's reason. */
  @Test
  public void smsCodeLogsInFromTheLoginScreen() throws Exception {
    DriverCache.setProtocolAccepted();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
    String code = smsCode("13800000002", () -> login.findViewById(R.id.btn_get_verification_code).performClick());
    Intent next = awaitStarted(VerCodeActivity.class);
    assertEquals("13800000002", next.getStringExtra("mobile"));

    VerCodeActivity screen = Robolectric.buildActivity(VerCodeActivity.class, next).setup().get();
    EditText codeField = screen.findViewById(R.id.et_verification_code);
    codeField.setText("000000");
    screen.findViewById(R.id.btn_get_verification_code).performClick();
    TestDriver.await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    codeField.setText(code);
    screen.findViewById(R.id.btn_get_verification_code).performClick();
    awaitStarted(KcMainActivity.class);
    assertFalse(CommonUtils.getQueryToken().isEmpty());
    assertEquals(2, CommonUtils.getDriverHomeInfo().getBusinessType());
    assertEquals(CommonUtils.getQueryToken(), CommonUtils.getDriverHomeInfo().getToken());
  }

  /** The next activity that the app starts, which must be of this class. */
  public static Intent awaitStarted(Class<?> activity) throws InterruptedException {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    TestDriver.await(() -> {
      while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
        app.getNextStartedActivity(); // a system screen, such as the permission request
      }
      return app.peekNextStartedActivity() != null;
    });
    assertEquals(activity.getName(), app.peekNextStartedActivity().getComponent().getClassName());
    return app.getNextStartedActivity();
  }

  /** An unknown number gets 701 and is offered registration with what was typed. */
  @Test
  public void unknownNumberIsOfferedRegistration() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerCodeActivity.class).putExtra("mobile", "13899990000");
    VerCodeActivity screen = Robolectric.buildActivity(VerCodeActivity.class, intent).setup().get();
    ((EditText) screen.findViewById(R.id.et_verification_code)).setText("123456");
    screen.findViewById(R.id.btn_get_verification_code).performClick();
    TestDriver.await(() -> ShadowDialog.getLatestDialog() != null && TestDriver.dialogText().contains("是否注册"));
    TestDriver.clickInDialog("马上注册");
    Intent register = awaitStarted(RegisterActivity.class);
    assertEquals("13899990000", register.getStringExtra("mobile"));
    assertEquals("123456", register.getStringExtra("smsCode"));
  }

  @Test
  public void refusedResendTakesItsWaitingDialogAway() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerCodeActivity.class).putExtra("mobile", "12345");
    VerCodeActivity screen = Robolectric.buildActivity(VerCodeActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    screen.findViewById(R.id.tv_time).performClick();
    TestDriver.await(() -> "手机号码格式不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void staleTokenReachesTheViewWithTheServerCode() throws Exception {
    presenter.attachView(view);
    presenter.loadBaseinfo("stale-token");
    TestDriver.await(() -> view.code == 604);
    assertFalse(view.message.isEmpty());
  }
}
