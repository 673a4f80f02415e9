package com.zaltaren.driver.activity.ui.nav;

import static com.zaltaren.driver.ExpressDriver.order;
import static com.zaltaren.driver.ExpressDriver.status;
import static com.zaltaren.driver.TestDriver.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Selection;
import android.widget.TextView;

import com.zaltaren.driver.ExpressDriver;
import com.zaltaren.driver.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Confirming the fee after the trip: highway and parking fees, then the arrival. */
@RunWith(RobolectricTestRunner.class)
public class ConfOrderActivityTest {

    @Test
    public void addsTheFeesAndSubmits() throws Exception {
        ExpressDriver.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfOrderActivity.class)
                .putExtra("KC_NOW_ORDER_OBJECT", order("9012"));
        ConfOrderActivity fee = Robolectric.buildActivity(ConfOrderActivity.class, intent).setup().get();
        TextView total = fee.findViewById(R.id.cforder_all_money);
        assertEquals("28.00元", total.getText().toString());
        assertEquals("10分钟", ((TextView) fee.findViewById(R.id.cforder_tiems)).getText().toString());
        assertEquals("4.00元", ((TextView) fee.findViewById(R.id.cforder_tiems_money)).getText().toString());

        fee.findViewById(R.id.btn_apply_money).performClick();
        Dialog money = ShadowDialog.getLatestDialog();
        TextView highway = money.findViewById(R.id.gsf_val);
        highway.setText("1.5");
        Selection.setSelection(highway.getEditableText(), 1);
        highway.getEditableText().delete(0, 1); // the first digit deleted: what is left is cut to an amount
        assertEquals("5", highway.getText().toString());
        highway.setText("10");
        ((TextView) money.findViewById(R.id.tcf_val)).setText("5.5");
        money.findViewById(R.id.dam_btn_ok).performClick();
        // the sum of the driver's fare, highway and parking
        await(() -> "43.5元".equals(total.getText().toString()));
        assertEquals("10.00", order("9012").getHighspeedMoney());
        assertEquals("5.50", order("9012").getParkMoney());

        fee.findViewById(R.id.btn_ok).performClick();
        await(() -> status("9012") == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(fee::isFinishing);
    }
}
