package com.zaltaren.driver.fragment.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.data.DataManager;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.activity.ui.dispatch.DispatchMainActivity;
import com.zaltaren.driver.activity.ui.login.LoginDispatchActivity;
import com.zaltaren.driver.fragment.ui.dispatch.adapter.DispatchOrderAdapter;
import com.zaltaren.driver.utils.DriverCache;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.Flowable;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dispatcher's jobs from the dispatcher login, against the backend and AMap stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    @Test
    public void dispatcherQueriesAndCancelsAnOrder() throws Exception {
        DispatchMainActivity main = login();
        assertEquals("dispatcher", DriverCache.getAutoLoginUser().getUserName());
        String phone = "13722200001";
        createOrders(phone, 1);
        CjcFragment orders = page(main, CjcFragment.class);
        SwipeRecyclerView list = orders.getView().findViewById(R.id.unify_swipeRecyclerView);
        View query = orders.getView().findViewById(R.id.discjc_btn_query);
        settle();

        // tomorrow has no order of this passenger and driver, today has one
        orders.mDiscjcPassengertel.setText(phone);
        orders.mdiscjcDriverinfo.performClick();
        pick("赵城际");
        RxBus.get().post("SCHEDULING_DATE_SELECT", LocalDate.now().plusDays(1).toString());
        query.performClick();
        await(() -> ((View) list.getParent()).getVisibility() == View.GONE);
        RxBus.get().post("SCHEDULING_DATE_SELECT", LocalDate.now().toString());
        query.performClick();
        await(() -> list.getOriginAdapter().getItemCount() == 1 && phone.contentEquals(row(list, 0, R.id.cjcoding_tel).getText()));

        row(list, 0, R.id.dispath_canel_order).performClick();
        TestDriver.clickInDialog("确认取消");
        await(() -> ((View) list.getParent()).getVisibility() == View.GONE);
        assertEquals(List.of(phone), cancelled(phone));
        // the cancelled order offers no second cancel, and a repeated one says why it is refused
        String token = DriverCache.getAutoLoginUser().getToken();
        OrderAssignedToMe gone = reply(DataManager.getInstance().cjcDispathQueryOrder(token, 7, null, phone, null, 1, 100)).getData().get(0);
        assertNotEquals(1, gone.getOrderStatus());
        assertEquals("订单已取消", reply(DataManager.getInstance().dispathOrderCanel(token, gone.getParentId())).getMessage());
        main.finish();
    }

    /** 25 unpaid orders: after the second page is loaded, cancelling row 22 cancels that row's order. */
    @Test
    public void cancelAfterPagingCancelsTheRowsOrder() throws Exception {
        DispatchMainActivity main = login();
        String prefix = "1391110";
        createOrders(prefix, 25);
        CjcFragment orders = page(main, CjcFragment.class);
        SwipeRecyclerView list = orders.getView().findViewById(R.id.unify_swipeRecyclerView);
        DispatchOrderAdapter rows = (DispatchOrderAdapter) list.getOriginAdapter();
        settle();
        orders.mDiscjcPassengertel.setText(prefix);
        orders.getView().findViewById(R.id.discjc_btn_query).performClick();
        await(() -> rows.getItemCount() == 20);
        settle();

        // scrolled to the end, footer included, by a drag: the list asks for the next page
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestDriver.layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 10);
        await(() -> rows.getItemCount() == 25);

        String phone = rows.getItem(21).getPassengerPhone();
        row(list, 21, R.id.dispath_canel_order).performClick();
        TestDriver.clickInDialog("确认取消");
        await(() -> rows.getItemCount() == 20);
        assertEquals(List.of(phone), cancelled(prefix));
        main.finish();
    }

    /** The dispatcher's own page: the account shown, an update check that finds none, log out. */
    @Test
    public void dispatcherChecksForAnUpdateAndLogsOut() throws Exception {
        DispatchMainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        MyFragment mine = page(main, MyFragment.class);
        assertEquals("dispatcher", mine.dqzhtxtVal.getText().toString());

        mine.getView().findViewById(R.id.abt_version_update).performClick();
        await(() -> "当前已经是最新版".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        mine.getView().findViewById(R.id.abt_exitapp).performClick();
        TestDriver.clickInDialog("退出");
        assertNull(DriverCache.getAutoLoginUser());
        assertTrue(main.isFinishing());
    }

    // ---- helpers

    /** Signs in on the dispatcher's login screen and opens the screen it starts. */
    static DispatchMainActivity login() throws InterruptedException {
        backend.BackendServer.start();
        TestDriver.allowAll();
        DriverCache.clearAutoLogin();
        LoginDispatchActivity login = Robolectric.buildActivity(LoginDispatchActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.dispatch_user)).setText("dispatcher");
        ((TextView) login.findViewById(R.id.dispathch_pwd)).setText("123456");
        login.findViewById(R.id.vp_btn_login).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        TestDriver.await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(login).getNextStartedActivity()) != null);
        DispatchMainActivity main = Robolectric.buildActivity(DispatchMainActivity.class, next.get()).setup().get();
        TestDriver.layout(main.getWindow().getDecorView());
        return main;
    }

    /** Creates orders for driver 1004 on line 11 through the app's data layer, passenger phones prefix + 0000, 0001, ... */
    static void createOrders(String phonePrefix, int count) throws InterruptedException {
        String token = DriverCache.getAutoLoginUser().getToken();
        for (int i = 0; i < count; i++) {
            String phone = count == 1 ? phonePrefix : phonePrefix + String.format("%04d", i);
            assertEquals(200, reply(DataManager.getInstance().dispathCreateNewOrder(token, 1004L, phone, 11L, 101L,
                    "贵阳北站", "106.68", "26.62", 201L, "遵义站", "106.93", "27.70", 1)).getCode());
        }
    }

    /** Passenger phones of the agent's cancelled orders today whose phone holds this text, from the backend. */
    static List<String> cancelled(String phone) throws InterruptedException {
        List<String> phones = new ArrayList<>();
        for (OrderAssignedToMe order : reply(DataManager.getInstance().cjcDispathQueryOrder(
                DriverCache.getAutoLoginUser().getToken(), 7, null, phone, null, 1, 100)).getData()) {
            phones.add(order.getPassengerPhone());
        }
        return phones;
    }

    /** The reply to a request (answered on the main thread). */
    static <T> T reply(Flowable<T> request) throws InterruptedException {
        AtomicReference<T> reply = new AtomicReference<>();
        request.subscribe(reply::set);
        TestDriver.await(() -> reply.get() != null);
        return reply.get();
    }

    /** The first fragment of this class among the activity's fragments and their children. */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) throws InterruptedException {
        AtomicReference<T> found = new AtomicReference<>();
        await(() -> {
            found.set(find(activity.getSupportFragmentManager().getFragments(), type));
            return found.get() != null && found.get().getView() != null;
        });
        return found.get();
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock moving on (the lists load after a delay), until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        TestDriver.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    /** Lets the loads the screen started (several at its start) all answer, so none lands after a later page. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** Turns the picker dialog's wheel to the entry holding this text and confirms. */
    static void pick(String text) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String[] entries = wheel.getDisplayedValues();
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].contains(text)) {
                wheel.setValue(i);
            }
        }
        TestDriver.clickInDialog("确定");
    }

    private static NumberPicker find(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView row(RecyclerView list, int position, int id) {
        return findRow(list, position).findViewById(id);
    }

    private static View findRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestDriver.layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }
}
