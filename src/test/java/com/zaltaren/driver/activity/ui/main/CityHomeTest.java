package com.zaltaren.driver.activity.ui.main;

import static com.zaltaren.driver.activity.ui.citycar.Intercity.await;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.click;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.KvStoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The intercity home screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityHomeTest {
    private final Activity login = Robolectric.buildActivity(Activity.class).setup().get();

    private String launched() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheHomeOfTheDriversMode() throws Exception {
        CityMainLauncher.launchCityMain(login, signIn("13800000003"));
        assertEquals(CityMainActivity.class.getName(), launched());
        CityMainLauncher.launchCityMain(login, signIn("13800000004"));
        assertEquals(CityMainTwoActivity.class.getName(), launched());
        // an answer that can't be had falls back to the second mode
        DriverCache.saveQueryToken("stale-token");
        CityMainLauncher.launchCityMain(login, null);
        assertEquals(CityMainTwoActivity.class.getName(), launched());
    }

    @Test
    public void queueHomeStopsAndStartsTakingOrdersAndShowsTheDay() throws Exception {
        signIn("13800000003");
        DriverCache.startWorking(); // as on a fresh install (the store outlives a test)
        CityMainActivity home = Robolectric.buildActivity(CityMainActivity.class).setup().get();
        TextView bottom = home.findViewById(R.id.citym_bottom_txt);
        TextView line = home.findViewById(R.id.citym_startcity);
        await(() -> line.getText().length() > 0);
        click(home.findViewById(R.id.citym_bottom_stop));
        await(() -> bottom.getText().toString().equals("开始接单"));
        click(bottom);
        await(() -> bottom.getText().toString().equals("接单中..."));
        assertEquals("1", ((TextView) home.findViewById(R.id.citym_jrph)).getText().toString());
    }

    @Test
    public void planHomeShowsTheDayAndItsRefreshStopsWork() throws Exception {
        signIn("13800000004");
        ActivityController<CityMainTwoActivity> screen = Robolectric.buildActivity(CityMainTwoActivity.class).setup();
        CityMainTwoActivity home = screen.get();
        TextView score = home.findViewById(R.id.reputation_val);
        await(() -> score.getText().toString().equals("4.8分"));
        assertTrue(DriverCache.isDriverWorking());
        home.refreshHomeData();
        assertFalse(DriverCache.isDriverWorking());
        screen.destroy(); // its trip-plan tab leaves the bus
    }

    @Test
    public void cityCarDriverPunchesInAndTheClockTicks() throws Exception {
        signIn("13800000005");
        KvStoreUtils.remove("CJKC_DRIVER_DAY_WORK_DK"); // no punch yet today (the store outlives a test)
        CitySnMainActivity home = Robolectric.buildActivity(CitySnMainActivity.class).setup().get();
        TextView punch = home.findViewById(R.id.textView_kssb_btn);
        TextView clock = home.findViewById(R.id.textView_kssb_time);
        assertEquals("开始上班", punch.getText().toString());
        click(punch);
        await(() -> punch.getText().toString().equals("下班收车"));
        assertEquals(2, DriverCache.getDayWorkStatus());
        clock.setText("");
        home.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        await(() -> clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
