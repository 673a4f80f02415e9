package com.zaltaren.driver.fragment.ui.set;

import static com.zaltaren.driver.TestDriver.await;
import static com.zaltaren.driver.TestDriver.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltaren.driver.AppConfig;
import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.base.BaseCodeBeen;
import com.zaltaren.driver.activity.data.http.RequestUtil;
import com.zaltaren.driver.activity.data.model.DriverHomeInfo;
import com.zaltaren.driver.activity.ui.code.VerCodeLoginTest;
import com.zaltaren.driver.activity.ui.set.SettingActivity;
import com.zaltaren.driver.fragment.data.ContractInfo;
import com.zaltaren.driver.fragment.ui.driver.TimeRewardFragment;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.GsonUtils;
import com.xuexiang.xutil.security.EncryptUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The settings jobs, each through SettingActivity and its fragments against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private static final String MOBILE = "13800000002";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        TestDriver.login(MOBILE);
        DriverCache.stopWorking();
    }

    @Test
    public void floatSwitchTapLeavesTheStateItShows() {
        SettingActivity activity = open(1);
        CompoundButton floatSwitch = activity.findViewById(R.id.close_float_btn);
        assertFalse(floatSwitch.isChecked());
        click(floatSwitch);
        assertTrue(floatSwitch.isChecked());
        assertTrue(DriverCache.isFloatButtonShown());
        DriverCache.startWorking();
        click(floatSwitch);
        // while taking orders the switch refuses to go off, and the button stays shown
        assertTrue(floatSwitch.isChecked());
        assertTrue(DriverCache.isFloatButtonShown());
    }

    @Test
    public void callerNumberCacheAndLogout() throws Exception {
        SettingActivity activity = open(1);
        click(activity.findViewById(R.id.set_nav_phone));
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)).setText("13912345678");
        clickInDialog("确认");
        await(() -> String.valueOf(driverOnServer().get("callingMobile")).contains("13912345678"));

        File cached = new File(app.getCacheDir(), "tile.bin");
        Files.write(cached.toPath(), new byte[4096]);
        click(activity.findViewById(R.id.clear_cache));
        assertFalse(cached.exists());

        click(activity.findViewById(R.id.set_exitapp));
        clickInDialog("退出");
        await(() -> CommonUtils.getQueryToken().isEmpty());
        assertNull(CommonUtils.getDriverHomeInfo());
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordLogsIn() throws Exception {
        changePasswordOnScreen("654321");
        assertFalse(login("123456"));
        assertTrue(login("654321"));
        changePasswordOnScreen("123456");
        assertTrue(login("123456"));
    }

    @Test
    public void aboutChecksForUpdateAndCallsCustomerService() throws Exception {
        SettingActivity activity = open(1);
        click(activity.findViewById(R.id.set_about));
        assertEquals("1.6.5", ((TextView) activity.findViewById(R.id.abt_version)).getText().toString());
        click(activity.findViewById(R.id.abt_version_update));
        await(() -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).contains("当前已经是最新版"));
        // the call goes out once the app's permissions, location and float window are granted
        TestDriver.allowAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        click(activity.findViewById(R.id.abt_kh_tel_layout));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:085100000000", call.getDataString());
    }

    @Test
    public void permissionPageAsksForBackgroundRunAndShowsItOn() {
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        SettingActivity activity = open(1);
        click(activity.findViewById(R.id.set_app_service));
        View enable = activity.findViewById(R.id.SysSethdcyh);
        assertEquals(View.VISIBLE, enable.getVisibility());
        click(enable);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.SysSethdcyhOk).getVisibility());
        assertEquals(View.GONE, enable.getVisibility());

        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        activity = open(1);
        click(activity.findViewById(R.id.set_app_service));
        click(activity.findViewById(R.id.SysSethdcyh));
        activity.onBackPressed(); // leaves the page while its check still counts down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void pauseSwitchIsSavedToTheServer() throws Exception {
        SettingActivity activity = open(2);
        ((CompoundButton) activity.findViewById(R.id.kcmode_ztj_ssdd)).setChecked(true);
        click(activity.findViewById(R.id.kcmode_save_set));
        await(activity::isFinishing);
        assertEquals(1, driverOnServer().get("suspend").getAsInt());
        activity = open(2);
        click(activity.findViewById(R.id.kcmode_ztj_ssdd));
        click(activity.findViewById(R.id.kcmode_save_set));
        await(() -> driverOnServer().get("suspend").getAsInt() == 0);
    }

    @Test
    public void onlineDurationShowsMonthTotalAndDays() throws Exception {
        SettingActivity activity = open(3);
        View list = activity.findViewById(R.id.ftr_recycler_view);
        await(() -> texts(list).contains("累计公里数：72.500公里"));
        assertTrue(texts(list).contains("累计公里数：86公里"));
        assertEquals("累计时长：21小时45分钟", text(activity, R.id.ftr_driver_yysc));
        assertEquals("累计公里数：257.500公里", text(activity, R.id.ftr_driver_yygls));
        // remainders are zero-padded
        TimeRewardFragment fragment = (TimeRewardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        fragment.driverOnlineDurationmonthOk(GsonUtils.fromJson("{onlineDuration:'65',mileage:'12050'}", ContractInfo.class));
        assertEquals("累计时长：1小时5分钟", text(activity, R.id.ftr_driver_yysc));
        assertEquals("累计公里数：12.050公里", text(activity, R.id.ftr_driver_yygls));
    }

    @Test
    public void rejectedOrdersAreListed() throws Exception {
        SettingActivity activity = open(4);
        View list = activity.findViewById(R.id.rejodr_recycler_view);
        await(() -> texts(list).contains("拒单原因：车辆故障"));
        assertTrue(texts(list).contains("0006尾号乘客"));
    }

    // ---- helpers

    private SettingActivity open(int showType) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(home, showType);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    private void changePasswordOnScreen(String password) throws Exception {
        SettingActivity activity = open(1);
        click(activity.findViewById(R.id.set_editpwd));
        String code = VerCodeLoginTest.smsCode(MOBILE, () -> click(activity.findViewById(R.id.fepd_btn_getcode)));
        ((TextView) activity.findViewById(R.id.fepd_pwd_a)).setText(password);
        ((TextView) activity.findViewById(R.id.fepd_pwd_b)).setText(password);
        ((TextView) activity.findViewById(R.id.fepd_ssmcode)).setText(code);
        click(activity.findViewById(R.id.fepd_btn));
        clickInDialog("确认");
        await(() -> CommonUtils.getQueryToken().isEmpty());
    }

    private static boolean login(String password) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("loginType", "2");
        map.put("codeOrPassword", EncryptUtils.encryptSHA256ToString(password));
        AtomicReference<BaseCodeBeen<DriverHomeInfo>> reply = new AtomicReference<>();
        DataManager.getInstance().driverLogin(RequestUtil.getRequestBody(map)).subscribe(reply::set);
        await(() -> reply.get() != null);
        if (reply.get().getCode() == 200) {
            DriverCache.saveQueryToken(reply.get().getData().getToken());
            DriverCache.saveDriverHomeInfo(reply.get().getData());
        }
        return reply.get().getCode() == 200;
    }

    /** The driver as the stand-in keeps it, read straight from its base-info answer. */
    private static JsonObject driverOnServer() {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(AppConfig.BASE_URL
                    + "/tycxapi/driver/baseinfo/get?token=" + CommonUtils.getQueryToken()).openConnection();
            http.setRequestMethod("POST");
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
