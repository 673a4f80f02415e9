package com.zaltaren.driver.utils.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.update.UpdateHttpServiceImpl;
import com.zaltaren.driver.update.UpdateJsonParser;
import com.zaltaren.driver.utils.DriverCache;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update check from the login screen through XUpdate's stand-in, and the download through FileDownloader. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The host's part: Android would start FileDownloader's service in its own process; here it is bound in this
     * one, where both sides share FileDownloader's message flow, so the app's side takes it back.
     */
    @Before
    public void bindDownloadService() {
        backend.BackendServer.start();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Like TestDriver.await, but the looper's clock moves too: FileDownloader hands its events over in timed batches. */
    private static void awaitTimed(BooleanSupplier done) throws InterruptedException {
        TestDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    @Test
    public void anOlderBuildIsOfferedTheUpdateThatDownloadsAndInstalls() throws Exception {
        DriverCache.setProtocolAccepted();
        XUpdate.get().param("vcode", 265); // the check as an older build sends it
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestDriver.await(() -> ShadowDialog.getLatestDialog() != null && TestDriver.dialogText().contains("是否升级到1.6.5版本"));
        TestDriver.clickInDialog("升级");
        awaitTimed(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aMissingOrAlteredPackageIsReportedOnceAndNeverPassed() throws Exception {
        List<String> reports = new ArrayList<>();
        IUpdateHttpService.DownloadCallback callback = new IUpdateHttpService.DownloadCallback() {
            @Override public void onStart() {}
            @Override public void onProgress(float progress, long total) {}
            @Override public void onSuccess(File file) { reports.add("success"); }
            @Override public void onError(Throwable throwable) { reports.add("error"); }
        };
        String dir = new File(app.getCacheDir(), "xupdate").getPath();
        String[][] cases = {{"https://updates.example/download/none.apk", ""},
                {"https://updates.example/download/driver-1.6.5.apk", "00000000000000000000000000000000"}};
        for (String[] c : cases) {
            reports.clear();
            new UpdateHttpServiceImpl().download(c[0], dir, "driver.apk", new UpdateJsonParser().parseJson(
                    "{\"hasUpdate\":true,\"downloadUrl\":\"" + c[0] + "\",\"md5\":\"" + c[1] + "\",\"size\":64}"), callback);
            awaitTimed(() -> !reports.isEmpty());
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertEquals(List.of("error"), reports);
        }
    }
}
