package com.zaltaren.driver;

import static org.junit.Assert.assertTrue;

import com.zaltaren.driver.utils.LogUtils;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Crashes and a blocked main thread, reported to the log by what MyApp registers at start. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
  private static boolean logged(String tag, Predicate<ShadowLog.LogItem> item) {
    return ShadowLog.getLogsForTag(tag).stream().anyMatch(item);
  }

  @Test
  public void aCrashAndAnAnrAreLogged() throws Exception {
    LogUtils.setDebugEnabled(true);
    try {
      Thread crashing = new Thread(() -> {
        throw new IllegalStateException("boom");
      });
      crashing.start();
      crashing.join();
      assertTrue(logged("TYCXLOG", item -> item.msg.equals("cause----boom")));

      // the main looper is not run here, so the watchdog finds it blocked
      for (long end = System.currentTimeMillis() + 15000; !logged("ANR", item -> true) && System.currentTimeMillis() < end; ) {
        Thread.sleep(100);
      }
      assertTrue(logged("ANR", item -> item.throwable != null));
    } finally {
      LogUtils.setDebugEnabled(false);
    }
  }
}
