package com.zaltaren.driver.activity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
}
