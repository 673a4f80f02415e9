package com.zaltaren.driver.activity.ui.main;

import static com.zaltaren.driver.TestDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.zaltaren.driver.ExpressDriver;
import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The express home: taking orders, its timer, and the home info it is handed. */
@RunWith(RobolectricTestRunner.class)
public class KcMainActivityTest {

    @Before
    public void logIn() throws InterruptedException {
        ExpressDriver.logIn();
    }

    private ActivityController<KcMainActivity> home;

    private KcMainActivity open() {
        home = Robolectric.buildActivity(KcMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), KcMainActivity.class)).setup();
        return home.get();
    }

    /** The home's timers and views end with the test, so none of them runs into the next one. */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Start, then stop: stopping first finds the ongoing order and opens it instead; going off work follows. */
    @Test
    public void startsAndStopsTakingOrders() throws Exception {
        ExpressDriver.answer(DataManager.getInstance().kGoOffWork(CommonUtils.getQueryToken(), "26.57", "106.71"));
        DriverCache.stopWorking();
        KcMainActivity home = open();
        View start = home.findViewById(R.id.mkc_btn_startwork);
        await(() -> start.getVisibility() == View.VISIBLE);
        start.performClick();
        await(() -> ExpressDriver.driverJson().contains("\"carStatus\":0") && start.getVisibility() == View.GONE);

        home.findViewById(R.id.mkc_btn_endtwork).performClick();
        ExpressDriver.started(DriverNavActivity.class);
        assertTrue(ExpressDriver.driverJson().contains("\"carStatus\":0"));
        home.refreshHomeData();
        await(() -> ExpressDriver.driverJson().contains("\"carStatus\":1") && start.getVisibility() == View.VISIBLE);
    }

    /** Working, the paid orders are fetched every 20 s and each is announced once. */
    @Test
    public void announcesAPaidOrder() throws Exception {
        DriverCache.startWorking();
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await(() -> DriverCache.isOrderPaid("Y2"));
        // the announcement names who paid
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        voice.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收到尾号0014乘客付款30.00元", voice.getLastSynthesizeToFileText());
    }

    /** The promotion QR code opens once a HEAD request finds its image on the server. */
    @Test
    public void opensTheQrCodeTheServerHas() throws Exception {
        KcMainActivity home = open();
        home.findViewById(R.id.mkc_layout_b_sub1_btn1).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && TestDriver.dialogText().contains("推广二维码"));
    }

    /** The timer asks for a fresh QR code (the home info) once a minute. */
    @Test
    public void refreshesTheHomeInfoEveryMinute() {
        KcMainActivity home = open();
        int[] refreshes = new int[1];
        home.mPresenter = new KcMainPresenter() {
            @Override
            void refreshQrCode(String token) {
                refreshes[0]++;
            }

            @Override
            void fetchHomeInfo() {
            }
        };
        home.mPresenter.attachView(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        assertEquals(1, refreshes[0]);
    }

    /** No home info in the answer: the login state is cleared instead of reading a null. */
    @Test
    public void missingHomeInfoClearsTheLogin() {
        KcMainActivity home = open();
        home.baseinfoSuccess(null);
        assertEquals("", CommonUtils.getQueryToken());
    }
}
