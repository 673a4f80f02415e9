package com.zaltaren.driver.fragment.ui.dispatch;

import static com.zaltaren.driver.fragment.ui.dispatch.DispatchTest.await;
import static com.zaltaren.driver.fragment.ui.dispatch.DispatchTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.citycar.CityCarActivity;
import com.zaltaren.driver.activity.ui.dispatch.DispatchMainActivity;
import com.zaltaren.driver.utils.DriverCache;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Creating an order for a driver, its addresses picked on the map, from the dispatcher login. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderTest {

    @Test
    public void dispatcherCreatesAnOrderForADriver() throws Exception {
        NewOrderFragment form = openForm();
        View send = form.getView().findViewById(R.id.btn_driver_order);
        tap(send);
        assertEquals("请先选择司机", ShadowToast.getTextOfLatestToast());
        tap(form.getView().findViewById(R.id.cjcaddsched_step_11));
        assertEquals("请先选择城市线路", ShadowToast.getTextOfLatestToast());

        chooseDriverAndLine(form, "贵阳-遵义");
        form.mPassengerTxt.setText("13733300001");
        tap(send);
        assertEquals("乘客人数必须大于1", ShadowToast.getTextOfLatestToast());
        form.madultsNumberTxt.setText("2");
        tap(send);
        assertEquals("参数错误，请确认所有都输入", ShadowToast.getTextOfLatestToast());

        pickAddress(form, R.id.cjcaddsched_step_11, "贵阳北站 26.62,106.68");
        pickAddress(form, R.id.cjcaddsched_step_12, "遵义站 27.70,106.93");
        tap(send);
        await(() -> "司机派单成功".equals(ShadowToast.getTextOfLatestToast()));

        List<OrderAssignedToMe> created = DispatchTest.reply(DataManager.getInstance().cjcDispathQueryOrder(
                DriverCache.getAutoLoginUser().getToken(), 0, "1004", "13733300001", null, 1, 10)).getData();
        assertEquals(1, created.size());
        assertEquals("贵阳北站 26.62,106.68", created.get(0).getDeparture());
        assertEquals("遵义站 27.70,106.93", created.get(0).getDestination());
        assertEquals("2", String.valueOf(created.get(0).getAdultsNumber()));
    }

    /** The map screen finds a typed point through its tip and hands the address back to the order form. */
    @Test
    public void addressPickedOnTheMapGoesBackToTheForm() throws Exception {
        NewOrderFragment form = openForm();
        chooseDriverAndLine(form, "贵阳-安顺");
        LatLogFragment map = openMap(form, R.id.cjcaddsched_step_12);

        tap(map.getView().findViewById(R.id.btn_savelatlog));
        assertEquals("没有选择地图位置", ShadowToast.getTextOfLatestToast());
        search(map, "安顺站");
        await(() -> "对不起，没有搜索到相关数据！".equals(ShadowToast.getTextOfLatestToast()));

        search(map, "安顺站 26.25,105.93");
        await(() -> "当前位置：安顺站 26.25,105.93".contentEquals(map.shwolatlog.getText()));
        tap(map.getView().findViewById(R.id.btn_savelatlog));
        await(() -> "安顺站 26.25,105.93".contentEquals(form.destinationTxt.getText()));
        assertTrue(map.getActivity().isFinishing());
    }

    // ---- helpers

    /** Clicks and lets the main looper run (ButterKnife drops a second click before it has). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and opens the order form from the dispatched-order list's "new order" button. */
    private static NewOrderFragment openForm() throws Exception {
        DispatchMainActivity main = DispatchTest.login();
        CjcFragment orders = page(main, CjcFragment.class);
        orders.getView().findViewById(R.id.dispath_constraintLayout4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(7, next.getIntExtra("SHOW_TYPE", 0));
        CityCarActivity host = Robolectric.buildActivity(CityCarActivity.class, next).setup().get();
        return page(host, NewOrderFragment.class);
    }

    /** Picks the driver 赵城际, then one of the lines the backend gives for that driver. */
    private static void chooseDriverAndLine(NewOrderFragment form, String line) throws InterruptedException {
        form.getView().findViewById(R.id.cjcaddsched_step_2).performClick();
        DispatchTest.pick("赵城际");
        DispatchTest.settle();
        form.getView().findViewById(R.id.cjcaddsched_step_1).performClick();
        DispatchTest.pick(line);
        assertEquals(line, form.cityTextView.getText().toString());
    }

    /** Opens the map screen from one of the form's address rows. */
    private static LatLogFragment openMap(NewOrderFragment form, int row) throws Exception {
        form.getView().findViewById(row).performClick();
        Intent next = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals(8, next.getIntExtra("SHOW_TYPE", 0));
        CityCarActivity host = Robolectric.buildActivity(CityCarActivity.class, next).setup().get();
        return page(host, LatLogFragment.class);
    }

    /** Types the text and picks its input tip. */
    private static void search(LatLogFragment map, String text) throws InterruptedException {
        map.mKeywordText.setText(text);
        ListView tips = map.minputlist;
        await(() -> tips.getVisibility() == View.VISIBLE && tips.getAdapter() != null && tips.getAdapter().getCount() == 1);
        tips.performItemClick(null, 0, 0);
    }

    private static void pickAddress(NewOrderFragment form, int row, String text) throws Exception {
        LatLogFragment map = openMap(form, row);
        search(map, text);
        await(() -> map.shwolatlog.getText().toString().endsWith(text));
        tap(map.getView().findViewById(R.id.btn_savelatlog));
        TextView shown = form.getView().findViewById(row == R.id.cjcaddsched_step_11 ? R.id.departure_txt : R.id.destination_txt);
        await(() -> text.contentEquals(shown.getText()));
    }
}
