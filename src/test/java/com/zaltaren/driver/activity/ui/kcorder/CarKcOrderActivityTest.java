package com.zaltaren.driver.activity.ui.kcorder;

import static com.zaltaren.driver.TestDriver.await;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zaltaren.driver.ExpressDriver;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The real-time order screen: continue and pause work; an active order opens the navigation. */
@RunWith(RobolectricTestRunner.class)
public class CarKcOrderActivityTest {

    @Test
    public void continuesAndPausesWorkAndOpensTheActiveOrder() throws Exception {
        ExpressDriver.logIn();
        CarKcOrderActivity screen = Robolectric.buildActivity(CarKcOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarKcOrderActivity.class)).setup().get();
        KcNowOrder active = (KcNowOrder) ExpressDriver.started(DriverNavActivity.class).getSerializableExtra("KC_NOW_ORDER_OBJECT");
        assertTrue(active.getStatus() >= 1 && active.getStatus() <= 3);

        screen.findViewById(R.id.btn_kcorder_stop).performClick();
        await(() -> screen.findViewById(R.id.btn_kcorder_stop).getVisibility() == View.GONE
                && ExpressDriver.driverJson().contains("\"suspend\":1"));
        screen.findViewById(R.id.btn_kcorder_start).performClick();
        await(() -> screen.findViewById(R.id.btn_kcorder_start).getVisibility() == View.GONE
                && ExpressDriver.driverJson().contains("\"suspend\":0"));
    }
}
