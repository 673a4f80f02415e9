package com.zaltaren.driver.fragment.ui.citycar;

import static com.zaltaren.driver.activity.ui.citycar.Intercity.await;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.backend;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.click;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.fragment.ui.citycar.ckscheduling.SchedulingAdapter;
import com.zaltaren.driver.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pages CityCarActivity shows (types 1 to 6 and 8) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityCarPagesTest {
    private static View open(int type) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityCarActivity.start(from, type);
        CityCarActivity host = Robolectric.buildActivity(CityCarActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void press(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                press(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void qrCodeIsMadeAgainAndTheMessageCentreHasItsPage() throws Exception {
        signIn("13800000003");
        String before = backend("/tycxapi/driver/baseinfo/get", "").getAsJsonObject().get("interCityCodeUrl").getAsString();
        click(open(1).findViewById(R.id.ckq_img_rest));
        await(() -> !backend("/tycxapi/driver/baseinfo/get", "").getAsJsonObject().get("interCityCodeUrl").getAsString().equals(before));
        ViewPager messages = open(2).findViewById(R.id.ckmsg_viewpager);
        assertEquals(1, messages.getAdapter().getCount());
    }

    @Test
    public void queueRankingShowsTheChosenDay() throws Exception {
        signIn("13800000003");
        View page = open(3);
        SwipeRecyclerView list = page.findViewById(R.id.unify_swipeRecyclerView);
        SchedulingAdapter rows = (SchedulingAdapter) list.getOriginAdapter();
        await(() -> rows.getItemCount() == 2 && rows.getItem(0).getDriverName().equals("王城际"));
        click(page.findViewById(R.id.cjck_sch_mrpd)); // tomorrow
        await(() -> rows.getItemCount() == 2 && rows.getItem(0).getDriverName().equals("赵城际"));
    }

    @Test
    public void profileOfACityCarDriverShowsItsTypeAndBalanceAndLogsOut() throws Exception {
        signIn("13800000005");
        View page = open(4);
        assertEquals("城际市内车", text(page, R.id.cksch_drsch_type));
        await(() -> text(page, R.id.ckuser_money).equals("210.00元"));
        click(page.findViewById(R.id.ckq_layout_btn));
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        await(() -> CommonUtils.getQueryToken().isEmpty());
    }

    @Test
    public void rentRenewalShowsTheExpiryAndWeChatPayAnswersUnpaid() throws Exception {
        signIn("13800000004");
        View page = open(6);
        await(() -> text(page, R.id.ckrecharge_dqtime).startsWith("当前到期日期："));
        click(page.findViewById(R.id.ckq_img_czmoney));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不支持微信支付"));
    }

    /** The screen remade (a turn of the phone) keeps the trip and the city that its page was opened for. */
    @Test
    public void tripOrdersAndTheAddressPickerKeepWhatTheyShowWhenRemade() throws Exception {
        signIn("13800000004");
        Bundle plan = new Bundle();
        plan.putString("objectid", "S1");
        plan.putString("objectline", "贵阳-遵义");
        assertEquals("贵阳-遵义-订单乘客信息", text(remade(5, plan), R.id.tv_title));
        Bundle city = new Bundle();
        city.putString("city", "遵义");
        city.putInt("clickType", 2);
        assertEquals("选择城市【遵义】详细地址", text(remade(8, city), R.id.tv_title));
    }

    private static View remade(int type, Bundle extra) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CityCarActivity.startWithBundle(from, type, extra);
        ActivityController<CityCarActivity> host = Robolectric.buildActivity(CityCarActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        host.recreate();
        return host.get().getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView();
    }
}
