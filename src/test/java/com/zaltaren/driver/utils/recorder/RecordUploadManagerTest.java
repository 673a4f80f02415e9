package com.zaltaren.driver.utils.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.utils.DriverCache;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trip recording from the driving screen, uploaded to the backend stand-in when the trip ends. */
@RunWith(RobolectricTestRunner.class)
public class RecordUploadManagerTest {
  @Test
  public void theTripRecordingIsUploadedWhenRecordingEnds() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    TestDriver.login("13800000002");
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    DriverCache.saveCacheOrderId("2");
    RecordUploadManager recorder = RecordUploadManager.getInstance();
    recorder.disableRecording(); // an earlier test's driving screen may have left one running
    recorder.enableRecording();
    assertEquals(1, DriverCache.getRecordFiles().size());
    // the microphone's sound, which the recorder stand-in of the host does not write
    File file = new File(new File(app.getFilesDir(), "recorder"), DriverCache.getRecordFiles().get(0).getFileName());
    Files.write(file.toPath(), new byte[] {1, 2, 3, 4});

    recorder.disableRecording();
    TestDriver.await(() -> DriverCache.getRecordFiles().isEmpty());
    assertFalse(file.exists());
  }
}
