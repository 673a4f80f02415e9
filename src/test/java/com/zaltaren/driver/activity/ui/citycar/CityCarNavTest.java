package com.zaltaren.driver.activity.ui.citycar;

import static com.zaltaren.driver.activity.ui.citycar.Intercity.await;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.backend;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.click;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.signIn;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.slide;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.standAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Navigation to a pickup (CityCarNavActivity) with the AMap stand-in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityCarNavTest {
    private static JsonElement order(String id) {
        for (JsonElement order : backend("/zbcjcapi/cjc/driver/order/ongoingorder", "").getAsJsonObject().getAsJsonArray("itemOrderList")) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void replanAndBoardingReportTheCurrentPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true); // what the arrival button asks for first
        signIn("13800000003");
        standAt(26.50, 106.60); // where the screen opens
        OrderAssignedToMe toPickup = new Gson().fromJson(order("C2"), OrderAssignedToMe.class);
        toPickup.setNavType(1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityCarNavActivity.start(from, toPickup);
        CityCarNavActivity nav = Robolectric.buildActivity(CityCarNavActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        AMapNavi engine = AMapNavi.getInstance(app);
        await(() -> engine.getNaviPath() != null);
        AMapNaviPath first = engine.getNaviPath();
        click(nav.findViewById(R.id.dnav_img_nav));
        await(() -> engine.getNaviPath() != null && engine.getNaviPath() != first);

        standAt(26.56, 106.69); // at the pickup when the driver slides
        slide(nav.findViewById(R.id.drnav_start_order_slide));
        await(() -> order("C2").getAsJsonObject().get("status").getAsInt() == 5);
        assertEquals("26.56", order("C2").getAsJsonObject().get("upcarLatitude").getAsString());
    }
}
