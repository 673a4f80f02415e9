package com.zaltaren.driver.activity.ui.phb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zaltaren.driver.activity.ui.main.KcMainActivity;
import com.zaltaren.driver.activity.ui.reputation.ReputationActivity;

import java.time.Duration;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Promotion ranking and income, and the reputation score, reached from the express home. */
@RunWith(RobolectricTestRunner.class)
public class PhbTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The swipe-back helper's last on/off setting. */
    static class SwipeBack extends BGASwipeBackHelper {
        Boolean enabled;

        SwipeBack(PhbActivity activity) {
            super(activity, activity);
        }

        @Override
        public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
            enabled = enable;
            return this;
        }
    }

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private KcMainActivity home() throws Exception {
        TestDriver.login("13800000002");
        TestDriver.allowAll();
        return Robolectric.buildActivity(KcMainActivity.class, new Intent(app, KcMainActivity.class)).setup().get();
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingOpensTheIncomeDetailAndSwipeBackReturnsAfterIt() throws Exception {
        KcMainActivity home = home();
        home.findViewById(R.id.mkc_layout_b_sub1_btn3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhbActivity phb = Robolectric.buildActivity(PhbActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SwipeBack swipeBack = new SwipeBack(phb);
        phb.mSwipeBackHelper = swipeBack;
        TestDriver.await(() -> text(phb.getWindow().getDecorView(), R.id.fgm_phb_mingci).matches("第\\d+名"));
        assertEquals("2人", text(phb.getWindow().getDecorView(), R.id.fgm_phb_renshu));
        android.view.ViewGroup ranking = phb.findViewById(R.id.fgm_phb_list);
        TestDriver.layout(ranking);
        assertTrue(text(ranking.getChildAt(0), R.id.ipdl_drivername).matches("尾号\\d{4}的师傅"));

        phb.findViewById(R.id.user_top_phb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, swipeBack.enabled);
        TestDriver.layout(phb.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SwipeRecyclerView rows = phb.findViewById(R.id.phbdetail_recycler_view);
        TestDriver.await(() -> "45.00".equals(text(phb.getWindow().getDecorView(), R.id.pdtl_money))
                && rows.getOriginAdapter().getItemCount() == 2);
        TestDriver.layout(rows);
        String first = text(rows.getChildAt(0), R.id.ipdtl_ckname) + text(rows.getChildAt(1), R.id.ipdtl_ckname);
        assertTrue(first.contains("尾号1234的乘客") && first.contains("尾号5678的乘客"));
        assertTrue(text(rows.getChildAt(0), R.id.ipdtl_times).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        phb.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, swipeBack.enabled);
    }

    @Test
    public void reputationShowsTheScoreOfTheProfile() throws Exception {
        KcMainActivity home = home();
        home.findViewById(R.id.bt_g).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReputationActivity.class.getName(), next.getComponent().getClassName());
        ReputationActivity reputation = Robolectric.buildActivity(ReputationActivity.class, next).setup().get();
        String score = com.zaltaren.driver.utils.CommonUtils.getDriverHomeInfo().getScore();
        assertTrue(!score.isEmpty());
        assertEquals(score, text(reputation.getWindow().getDecorView(), R.id.progress_text_main));
    }
}
