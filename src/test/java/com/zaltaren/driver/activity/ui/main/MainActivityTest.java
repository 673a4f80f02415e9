package com.zaltaren.driver.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.bean.InsuranceTime;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.login.LoginActivity;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;

import java.io.File;
import java.time.LocalDate;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The through-line home screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the home screen as login does, with the signed-in driver's token and info kept. */
    private MainActivity open(String mobile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDriver.login(mobile);
        TestDriver.allowAll();
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /** The home screen starts background location; the next test starts from none. */
    @After
    public void stopLocation() {
        BackgroundLocationManager.getInstance().destroy();
    }

    private static String next(MainActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void throughLineDriverGoesToWorkOffWorkAndLogsOut() throws Exception {
        MainActivity home = open("13800000001");
        assertEquals("已认证", home.userState.getText().toString());
        assertEquals(View.VISIBLE, home.btnDayWork.getVisibility());

        TestDriver.click(home.btnWork);
        TestDriver.await(() -> home.btnOffWork.getVisibility() == View.VISIBLE);
        TestDriver.click(home.btnOffWork);
        TestDriver.await(() -> home.btnWork.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.btnOffWork.getVisibility());

        // an agreement entry of the shared drawer
        TestDriver.click(home.findViewById(R.id.ll_menu_line_c));
        assertEquals(ProtocolActivity.class.getName(), next(home));

        TestDriver.click(home.findViewById(R.id.main_login_out));
        TestDriver.clickInDialog("退出");
        TestDriver.await(home::isFinishing);
        assertEquals("", CommonUtils.getQueryToken());
    }

    @Test
    public void qrCodeIsSavedToThePhonesCameraFolder() throws Exception {
        MainActivity home = open("13800000001");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        TestDriver.click(home.findViewById(R.id.img_qrcodempd));
        TestDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcodempd_down_btn));
        TestDriver.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("二维码图片已下载放入相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, camera.list().length);
    }

    @Test
    public void staleTokenSendsTheDriverBackToLogin() throws Exception {
        MainActivity home = open("13800000001");
        DriverCache.saveQueryToken("stale-token");
        TestDriver.click(home.findViewById(R.id.main_login_refresh));
        TestDriver.await(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(home));
    }

    @Test
    public void unapprovedDriverIsOfferedToJoin() throws Exception {
        MainActivity home = open("13800000006");
        assertEquals("未认证", home.userState.getText().toString());
        TestDriver.click(home.mMainBtnJion);
        assertEquals(JoinTyActivity.class.getName(), next(home));
        // the drawer's wallet waits for approval
        TestDriver.click(home.findViewById(R.id.ll_menu_wallet));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void overdueRentBlocksWorkAndOffersRenewal() throws Exception {
        MainActivity home = open("13800000001");
        home.driverHomeInfo.setType(2);
        home.driverHomeInfo.setRenewFinishTime(LocalDate.now().minusDays(3).toString());
        TestDriver.click(home.btnWork);
        assertTrue(home.renewDialog.isShowing());
        TestDriver.clickInDialog("续费");
        assertEquals(CityCarActivity.class.getName(), next(home));
        assertEquals(View.GONE, home.btnOffWork.getVisibility());
    }

    @Test
    public void expiredInsurancePausesOrdersAndGoesOffWork() throws Exception {
        MainActivity home = open("13800000001");
        DriverCache.startWorking();
        InsuranceTime expired = new InsuranceTime();
        expired.setInsuranceName("交强险");
        expired.setInsuranceTime(-2);
        home.onInsuranceTimes(Collections.singletonList(expired));
        assertTrue(home.ordersPaused);
        assertTrue(TestDriver.dialogText().contains("交强险"));
        TestDriver.await(() -> home.btnWork.getVisibility() == View.VISIBLE);
    }

    @Test
    public void bannedDriverSeesTheReasonFromTheFinanceHost() throws Exception {
        MainActivity home = open("13800000009");
        assertTrue(home.checkDriverRestrictions());
        TestDriver.await(() -> home.reasonDialog != null && home.reasonDialog.isShowing());
        assertTrue(TestDriver.dialogText().contains("多次乘客投诉"));
    }
}
