package com.zaltaren.driver.fragment.ui.cjccar;

import static com.zaltaren.driver.activity.ui.citycar.Intercity.await;
import static com.zaltaren.driver.activity.ui.citycar.Intercity.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.CjcSchedulingInfo;
import com.zaltaren.driver.activity.ui.citycar.Intercity;
import com.zaltaren.driver.activity.ui.main.CityMainTwoActivity;
import com.zaltaren.driver.activity.ui.main.SchedulingAdapter;
import com.zaltaren.driver.utils.CommonUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Trip plans (the plan home's second tab) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TripPlanTest {
    private SwipeRecyclerView list;

    private CjcSchedulingInfo row(String id) {
        SchedulingAdapter rows = (SchedulingAdapter) list.getOriginAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (rows.getItem(i).getId().equals(id)) {
                return rows.getItem(i);
            }
        }
        return null;
    }

    private static void rowClick(int optype, String id) {
        Bundle click = new Bundle();
        click.putInt("optype", optype);
        click.putString("objectid", id);
        RxBus.get().post("CJC_DRIVER_TOW_ITEM_CLICK", click);
    }

    @Test
    public void plansListByDayAndEachRowActionChangesThePlan() throws Exception {
        signIn("13800000004");
        ActivityController<CityMainTwoActivity> screen = Robolectric.buildActivity(CityMainTwoActivity.class).setup();
        CityMainTwoActivity home = screen.get();
        DispathCjcFragment plans = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof DispathCjcFragment) {
                plans = (DispathCjcFragment) page;
            }
        }
        list = plans.requireView().findViewById(R.id.unify_swipeRecyclerView);
        // today's plan is listed, and listing it again on every refresh leaves it there
        await(() -> row("S1") != null);

        // a plan is added for tomorrow, then the day is moved on to it
        Intercity view = new Intercity();
        DispathCjcFragmentPresenter presenter = new DispathCjcFragmentPresenter();
        presenter.attachView(view.as(DispathCjcFragmentContract.View.class));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        presenter.addScheduling(CommonUtils.getQueryToken(), "11", "101", "201", "5",
                tomorrow + " 15:00:00", tomorrow + " 16:00:00", 1);
        assertEquals(1, (int) view.<Integer>await("postSuccess"));
        plans.onViewClicked(plans.requireView().findViewById(R.id.citym2_date_next));
        await(() -> row("S2") != null && list.getOriginAdapter().getItemCount() == 2);

        rowClick(2, "S2"); // pause
        await(() -> row("S2") != null && row("S2").getShutDown() == 1);
        presenter.updateSeatCount(CommonUtils.getQueryToken(), "S2", "3");
        assertEquals(2, (int) view.<Integer>await("postSuccess"));
        rowClick(1, "S2"); // delete (the row asks first)
        await(() -> row("S2") == null && list.getOriginAdapter().getItemCount() == 1);
        screen.destroy(); // the tab leaves the bus
    }

    @Test
    public void aRowReusedForAPlanInStateThreeKeepsNoEarlierStatus() {
        CjcSchedulingInfo started = new CjcSchedulingInfo();
        started.setShutDown(4);
        CjcSchedulingInfo third = new CjcSchedulingInfo();
        third.setShutDown(3);
        SchedulingAdapter rows = new SchedulingAdapter(Arrays.asList(started, third), R.layout.item_cjc_two_scheduling);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        rows.setContext(screen);
        SmartViewHolder row = rows.onCreateViewHolder(new FrameLayout(screen), 0);
        rows.onBindViewHolder(row, 0);
        rows.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.findViewById(R.id.citym2_sch_timeout)).getText().toString());
    }
}
