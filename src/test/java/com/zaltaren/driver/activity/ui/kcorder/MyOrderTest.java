package com.zaltaren.driver.activity.ui.kcorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.ui.main.KcMainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The express driver's orders of today and of every day, with their totals, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expressHomeOpensTodaysAndAllOrdersWithTheirTotals() throws Exception {
        TestDriver.login("13800000002");
        TestDriver.allowAll();
        KcMainActivity home = Robolectric.buildActivity(KcMainActivity.class, new Intent(app, KcMainActivity.class)).setup().get();
        home.findViewById(R.id.mkc_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
        TestDriver.layout(orders.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView today = (RecyclerView) orders.mViewPager.getChildAt(0).findViewById(R.id.myorder_recycler_view);
        TestDriver.await(() -> "4".equals(orders.mTotalOrder.getText().toString()));
        double todayMoney = Double.parseDouble(orders.mTotalMoney.getText().toString());
        assertTrue(todayMoney >= 63.0);
        TestDriver.layout(today);
        assertEquals("贵阳北站", ((TextView) today.getChildAt(0).findViewById(R.id.mord_ktcar_departure)).getText().toString());

        orders.mViewPager.setCurrentItem(1, false);
        TestDriver.await(() -> "6".equals(orders.mTotalOrder.getText().toString()));
        assertTrue(Double.parseDouble(orders.mTotalMoney.getText().toString()) > todayMoney);
    }
}
