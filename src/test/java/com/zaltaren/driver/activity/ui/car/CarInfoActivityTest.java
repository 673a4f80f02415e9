package com.zaltaren.driver.activity.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.ui.main.JoinTyActivity;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import win.smartown.android.library.certificateCamera.CameraActivity;

/** The joining application and the car and driver documents, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CarInfoActivity open(Intent intent) {
        return Robolectric.buildActivity(CarInfoActivity.class, intent).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void documentsLoadFromTheServerAndGoUnchangedToReviewAndBackingOutEarlyKeepsNoForm() throws Exception {
        TestDriver.login("13800000001");
        CarInfoActivity early = open(new Intent(app, CarInfoActivity.class).putExtra("businessType", 0));
        early.finish();
        assertTrue(early.isFinishing());

        CarInfoActivity loaded = open(new Intent(app, CarInfoActivity.class).putExtra("businessType", 0));
        TestDriver.await(() -> "修改".contentEquals(loaded.btnSave.getText()));
        assertEquals("A10001", loaded.plateNoB.getText().toString());
        assertEquals("丰田考斯特", loaded.carModel.getText().toString());
        // an approved driver is asked before a resubmission sends him back to review
        TestDriver.click(loaded.btnSave);
        assertTrue(TestDriver.dialogText().contains("再次提交资料会变为未审核状态"));
        // the unchanged record, licence photos included, goes through to car/apply
        TestDriver.clickInDialog("确认提交");
        TestDriver.await(() -> "信息提交完成，等待审核中".equals(ShadowToast.getTextOfLatestToast()));
        // the back office approves it again, so the run's other tests find him as the seed has him
        ((Consumer<String>) System.getProperties().get("backend.approve")).accept("13800000001");
    }

    /** An unapproved driver applies, photographs the ID card (read by OCR) and is told what is missing. */
    @Test
    public void unapprovedDriverAppliesWithPhotos() throws Exception {
        TestDriver.login("13800000006");
        TestDriver.allowAll();
        JoinTyActivity join = Robolectric.buildActivity(JoinTyActivity.class).setup().get();
        TestDriver.click(join.findViewById(R.id.jty_panel_1));
        Intent apply = shadowOf(join).getNextStartedActivity();
        assertEquals(1, apply.getIntExtra("businessType", 0));
        CarInfoActivity form = open(apply);
        assertEquals("直通车司机-车辆信息", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());

        TestDriver.click(form.btnSave);
        assertEquals("身份证正面照必须", ShadowToast.getTextOfLatestToast());

        TestDriver.click(form.idAttachmentCard1);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        Activity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        shadowOf(form).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        // uploaded, then read by OCR; the form now lacks the back of the card
        TestDriver.await(() -> form.driverName.getText().length() > 0);
        TestDriver.click(form.btnSave);
        assertEquals("身份证背面照必须", ShadowToast.getTextOfLatestToast());
    }
}
