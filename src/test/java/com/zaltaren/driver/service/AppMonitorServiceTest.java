package com.zaltaren.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.ui.citycar.order.CjOrderRemindActivity;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.DriverWorkUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The background monitor and the DriverWorkUtils helpers it runs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppMonitorServiceTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ShadowApplication shadowApp = shadowOf(app);

  @Before
  public void atWork() {
    BackgroundLocationManager.getInstance().destroy();
    DriverCache.startWorking();
    DriverCache.clearNowReceiving();
  }

  private Intent started(Class<?> screen) throws InterruptedException {
    AtomicReference<Intent> found = new AtomicReference<>();
    TestDriver.await(() -> {
      Intent next = shadowApp.getNextStartedActivity();
      if (next != null && next.getComponent().getClassName().equals(screen.getName())) found.set(next);
      return found.get() != null;
    });
    return found.get();
  }

  @Test
  public void atWorkItReportsEachFixAndResumesTheOngoingOrder() throws Exception {
    TestDriver.login("13800000002");
    shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out = System.out;
    System.setOut(new PrintStream(new OutputStream() {
      @Override public void write(int b) {
        out.write(b);
        printed.write(b);
      }
    }, true));
    try {
      Robolectric.buildService(AppMonitorService.class).create().startCommand(0, 1);
      Intent nav = started(DriverNavActivity.class);
      assertTrue(nav.hasExtra("KC_NOW_ORDER_OBJECT"));

      Location fix = new Location(LocationManager.GPS_PROVIDER);
      fix.setLatitude(26.58);
      fix.setLongitude(106.71);
      fix.setTime(System.currentTimeMillis());
      shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
      TestDriver.await(() -> printed.toString(StandardCharsets.UTF_8).contains("/tycxgps/driver/k/reportgps -> 200"));
    } finally {
      System.setOut(out);
    }
  }

  @Test
  public void anAssignedIntercityOrderOpensItsReminderOnce() throws Exception {
    TestDriver.login("13800000003");
    Robolectric.buildService(AppMonitorService.class).create().startCommand(0, 1);
    started(CjOrderRemindActivity.class);
    DriverWorkUtils.remindAssignedOrder();
    Thread.sleep(300);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(shadowApp.getNextStartedActivity());
  }

  @Test
  public void offWorkOnlyOneBackgroundPollInSevenAsksForTheOngoingOrder() throws Exception {
    TestDriver.login("13800000002");
    DriverCache.stopWorking();
    // a poll that reaches the server resumes the order, then the count starts over
    for (int i = 0; i < 7 && shadowApp.peekNextStartedActivity() == null; i++) {
      DriverWorkUtils.resumeOngoingOrder(null);
      Thread.sleep(300);
      shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    started(DriverNavActivity.class);
    DriverCache.clearNowReceiving();
    for (int i = 0; i < 6; i++) {
      DriverWorkUtils.resumeOngoingOrder(null);
    }
    Thread.sleep(300);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(shadowApp.getNextStartedActivity());
    DriverWorkUtils.resumeOngoingOrder(null);
    assertEquals(DriverNavActivity.class.getName(), started(DriverNavActivity.class).getComponent().getClassName());
  }
}
