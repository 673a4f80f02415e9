package com.zaltaren.driver.activity.ui.kcorder;

import static com.zaltaren.driver.ExpressDriver.status;
import static com.zaltaren.driver.TestDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zaltaren.driver.ExpressDriver;
import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.service.AppMonitorService;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.recorder.RecordUploadManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The order offer: distance to the passenger, the countdown, accept or refuse with a reason. */
@RunWith(RobolectricTestRunner.class)
public class KcCarNowOrderActivityTest {

    /** The trip's recording, which the navigation starts, ends with the test. */
    @After
    public void endRecording() {
        RecordUploadManager.getInstance().disableRecording();
    }

    private static KcCarNowOrderActivity offer(String orderId) throws InterruptedException {
        KcCarNowOrderActivity.start(RuntimeEnvironment.getApplication(), ExpressDriver.order(orderId));
        return opened();
    }

    private static KcCarNowOrderActivity opened() throws InterruptedException {
        Intent intent = ExpressDriver.started(KcCarNowOrderActivity.class);
        return Robolectric.buildActivity(KcCarNowOrderActivity.class, intent).setup().get();
    }

    /** At work, the background monitor opens the order the stand-in offers; accepted, it sets off. */
    @Test
    public void theMonitorOffersAnOrderThatIsAcceptedAndSetOff() throws Exception {
        ExpressDriver.logIn("13800000011");
        DriverCache.startWorking();
        Robolectric.buildService(AppMonitorService.class).create().startCommand(0, 1);
        KcCarNowOrderActivity offer = opened();
        TextView distance = offer.findViewById(R.id.odr_now_ddjl);
        await(() -> distance.getText().toString().startsWith("实时订单，距离约"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("立即接单(19s)", ((TextView) offer.findViewById(R.id.odr_now_btn_ok)).getText().toString());

        offer.findViewById(R.id.odr_now_btn_ok).performClick();
        await(() -> status("9013") == 3);
        Intent nav = ExpressDriver.started(DriverNavActivity.class);
        assertEquals("9013", ((KcNowOrder) nav.getSerializableExtra("KC_NOW_ORDER_OBJECT")).getId());
        assertTrue(offer.isFinishing());
        ExpressDriver.slide(Robolectric.buildActivity(DriverNavActivity.class, nav).setup().get());
        await(() -> status("9013") == 10);
        // 25 m from the pickup: the arrival is confirmed by itself and its clip plays
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        List<DataSource> clips = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(clip -> {
            clips.add(clip);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ExpressDriver.moveTo(26.5781, 106.7134);
        await(() -> status("9013") == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long arrival = RuntimeEnvironment.getApplication().getAssets().openFd("video/arriveAddressCar.mp3").getStartOffset();
        assertEquals(DataSource.toDataSource(String.valueOf(arrival)), clips.get(clips.size() - 1));
    }

    @Test
    public void refusingSendsTheChosenReason() throws Exception {
        ExpressDriver.logIn();
        DriverCache.loadCanNotReceiveReasons();
        await(() -> !DriverCache.getCanNotReceiveReasonTexts().isEmpty());
        KcCarNowOrderActivity offer = offer("9007");
        offer.findViewById(R.id.odr_now_btn_canel).performClick();
        TestDriver.clickInDialog("确认");
        await(() -> status("9007") == 4);
        assertEquals(DriverCache.getCanNotReceiveReasonTexts().get(0), ExpressDriver.order("9007").getCancelReason());
        await(offer::isFinishing);
    }
}
