package com.zaltaren.driver.activity.ui.login;

import static com.zaltaren.driver.activity.ui.code.VerCodeLoginTest.awaitStarted;
import static com.zaltaren.driver.activity.ui.code.VerCodeLoginTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.data.model.AgentUser;
import com.zaltaren.driver.activity.ui.ProtocolActivity;
import com.zaltaren.driver.activity.ui.code.VerPwdActivity;
import com.zaltaren.driver.activity.ui.dispatch.DispatchMainActivity;
import com.zaltaren.driver.activity.ui.main.CityMainActivity;
import com.zaltaren.driver.activity.ui.main.CityMainTwoActivity;
import com.zaltaren.driver.activity.ui.main.CitySnMainActivity;
import com.zaltaren.driver.activity.ui.main.KcMainActivity;
import com.zaltaren.driver.activity.ui.main.MainActivity;
import com.zaltaren.driver.utils.DriverCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startBackend() {
        backend.BackendServer.start();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static LoginActivity loginScreen(String phone) {
        DriverCache.setProtocolAccepted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        return login;
    }

    private static void passwordLogin(Intent pwdScreen, String password) {
        VerPwdActivity screen = start(VerPwdActivity.class, pwdScreen);
        ((TextView) screen.findViewById(R.id.vp_login_pwd)).setText(password);
        screen.findViewById(R.id.vp_btn_login).performClick();
    }

    /** The app starts as the manifest says: MyApp, then the launcher activity, the login screen. */
    @Test
    public void startsOnTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        Button getCode = activity.findViewById(R.id.btn_get_verification_code);
        phone.setText("1380000");
        assertFalse(getCode.isEnabled());
        phone.setText("13800000001");
        assertTrue(getCode.isEnabled());
    }

    /** Password login (SHA-256, loginType 2) opens the home that status, businessType and cityModel choose. */
    @Test
    public void passwordLoginOpensEachDriversHome() throws Exception {
        loginScreen("13800000001").findViewById(R.id.lg_btn_pwd).performClick();
        passwordLogin(awaitStarted(VerPwdActivity.class), "654321");
        TestDriver.await(() -> "手机号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Object[][] homes = {{"13800000001", MainActivity.class}, {"13800000002", KcMainActivity.class},
                {"13800000003", CityMainActivity.class}, {"13800000004", CityMainTwoActivity.class},
                {"13800000005", CitySnMainActivity.class}, {"13800000006", MainActivity.class}};
        for (Object[] home : homes) {
            loginScreen((String) home[0]).findViewById(R.id.lg_btn_pwd).performClick();
            Intent pwdScreen = awaitStarted(VerPwdActivity.class);
            assertEquals(home[0], pwdScreen.getStringExtra("phone"));
            passwordLogin(pwdScreen, "123456");
            awaitStarted((Class<?>) home[1]);
            assertEquals(home[0], com.zaltaren.driver.utils.CommonUtils.getDriverHomeInfo().getDriverMobile());
        }
    }

    /** A new driver registers once the agreement is ticked, then signs in with the new password. */
    @Test
    public void registrationNeedsTheAgreement() throws Exception {
        loginScreen("13800000100").findViewById(R.id.lg_btn_register).performClick();
        RegisterActivity screen = start(RegisterActivity.class, awaitStarted(RegisterActivity.class));
        assertEquals("13800000100", ((EditText) screen.findViewById(R.id.rg_phone)).getText().toString());
        String code = smsCode("13800000100", () -> screen.findViewById(R.id.rg_btn_getcode).performClick());
        ((EditText) screen.findViewById(R.id.rg_code)).setText(code);
        ((EditText) screen.findViewById(R.id.rg_pwd)).setText("abcd1234");
        ((EditText) screen.findViewById(R.id.rg_pwd_yz)).setText("abcd1234");
        ((EditText) screen.findViewById(R.id.rg_agentCode)).setText("GY001");
        screen.findViewById(R.id.rg_btn_register).performClick();
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // butterknife takes one click per frame

        ((CheckBox) screen.findViewById(R.id.protocol_check)).setChecked(true);
        screen.findViewById(R.id.rg_btn_register).performClick();
        Intent pwdScreen = awaitStarted(VerPwdActivity.class);
        assertEquals("13800000100", pwdScreen.getStringExtra("phone"));
        passwordLogin(pwdScreen, "abcd1234");
        awaitStarted(MainActivity.class);
    }

    /** The page that the last started ProtocolActivity loads, bundled with the app. */
    private static void assertPageOpened(String page) throws Exception {
        ProtocolActivity screen = start(ProtocolActivity.class, awaitStarted(ProtocolActivity.class));
        String url = shadowOf((WebView) screen.findViewById(R.id.web_protocol_ui)).getLastLoadedUrl();
        assertEquals("file:///android_asset/html/" + page + ".html", url);
        screen.getAssets().open("html/" + page + ".html").close();
    }

    /** The privacy policy is asked once; its links and the screens' agreement lines open the bundled pages. */
    @Test
    public void privacyConsentIsAskedOnceAndAgreementsOpen() throws Exception {
        DriverCache.clearProtocolAccepted(); // a first start (the store outlives a test's application)
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView content = consent.findViewById(R.id.dsc_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertPageOpened("driver_service_protocol");
        links[1].onClick(content);
        assertPageOpened("privacy_policy");
        TestDriver.clickInDialog("同意");
        assertTrue(DriverCache.isProtocolAccepted());
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(consent, ShadowDialog.getLatestDialog());

        RegisterActivity register = start(RegisterActivity.class, new Intent());
        register.findViewById(R.id.protocol_system).performClick();
        assertPageOpened("system_protocol");
        register.findViewById(R.id.protocol_driver).performClick();
        assertPageOpened("driver_protocol");
    }

    /** The logo opens the dispatcher login; a stored dispatcher signs in again by itself until the token is refused. */
    @Test
    public void dispatcherLogsInAndAutoLogsIn() throws Exception {
        DriverCache.clearAutoLogin();
        loginScreen("").findViewById(R.id.imageView).performClick();
        LoginDispatchActivity screen = start(LoginDispatchActivity.class, awaitStarted(LoginDispatchActivity.class));
        ((TextView) screen.findViewById(R.id.dispatch_user)).setText("dispatcher");
        ((TextView) screen.findViewById(R.id.dispathch_pwd)).setText("654321");
        screen.findViewById(R.id.vp_btn_login).performClick();
        TestDriver.await(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((TextView) screen.findViewById(R.id.dispathch_pwd)).setText("123456");
        screen.findViewById(R.id.vp_btn_login).performClick();
        assertEquals(1, awaitStarted(DispatchMainActivity.class).getIntExtra("AGENT_TYPE", 0));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertFalse(DriverCache.getAutoLoginUser().getToken().isEmpty());

        TestDriver.allowAll();
        start(LoginDispatchActivity.class, new Intent());
        awaitStarted(DispatchMainActivity.class);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()); // once, not again on resume

        AgentUser stale = DriverCache.getAutoLoginUser();
        stale.setToken("stale-token");
        DriverCache.setAutoLoginUser(stale);
        start(LoginDispatchActivity.class, new Intent());
        TestDriver.await(() -> DriverCache.getAutoLoginUser() == null);
        assertEquals("账号已经在其他手机登陆，需要重新登陆", ShadowToast.getTextOfLatestToast());
    }

    /** In a debug build the agreement line opens the debug dialog; the next login screen tells what it stored. */
    @Test
    public void debugDialogSetsTheApiAndNavigation() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DriverCache.setTestBaseUrl("https://api.driver.example");
        DriverCache.setEmulator(false);
        loginScreen("").findViewById(R.id.textViewHy).performClick();
        Dialog debug = ShadowDialog.getLatestDialog();
        debug.findViewById(R.id.test_dubeg_url).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        debug.findViewById(R.id.test_dubeg_nav).performClick();
        debug.findViewById(R.id.test_btn_ok).performClick();
        assertFalse(debug.isShowing());

        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("当前接口:https://app.service.example,是否自动导航:true", ShadowToast.getTextOfLatestToast());
    }
}
