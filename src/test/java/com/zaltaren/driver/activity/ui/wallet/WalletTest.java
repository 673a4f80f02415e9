package com.zaltaren.driver.activity.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.TestDriver;
import com.zaltaren.driver.activity.data.model.bean.DriverMoneyType;
import com.zaltaren.driver.activity.ui.code.VerCodeLoginTest;
import com.zaltaren.driver.utils.DateUtils2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Balance, withdrawal and the ledgers of a driver with a bank card, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static BigDecimal balance(WalletActivity wallet) throws Exception {
        TextView text = wallet.findViewById(R.id.wallet_Balance);
        // the layout shows "￥0.0" until the driver's balance (two decimals) arrives
        TestDriver.await(() -> text.getText().toString().matches("￥\\d+\\.\\d\\d"));
        return new BigDecimal(text.getText().toString().substring(1));
    }

    /** The ledger list of WalletDetailActivity of this type, after its delayed first load. */
    private RecyclerView ledger(int type, int rows) throws Exception {
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class,
                new Intent(app, WalletDetailActivity.class).putExtra("MY_ORDER_TYPE", type)).setup().get();
        TestDriver.layout(detail.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SwipeRecyclerView list = detail.findViewById(type == 9 ? R.id.unify_swipeRecyclerView : R.id.hisodr_recycler_view);
        TestDriver.await(() -> list.getOriginAdapter() != null && list.getOriginAdapter().getItemCount() >= rows);
        TestDriver.layout(list);
        return list;
    }

    /** Clicks, then runs the main looper, which lets ButterKnife take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalTakesTheAmountAndFeeOffTheBalanceAndShowsInTheLedgers() throws Exception {
        TestDriver.login("13800000002");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        BigDecimal before = balance(wallet);
        click(wallet.findViewById(R.id.jty_panel_2));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletTxActivity.class.getName(), next.getComponent().getClassName());

        WalletTxActivity tx = Robolectric.buildActivity(WalletTxActivity.class, next).setup().get();
        TestDriver.await(() -> tx.mTxDqye.getText().length() > 0 && tx.mTxBank.getText().length() > 0);
        assertEquals("中国建设银行  (0002)", tx.mTxBank.getText().toString());
        tx.mTxMoney.setText("10");
        click(tx.mMainBtnJion);
        // the stand-in's app config asks for the 1 yuan fee
        TestDriver.await(() -> ShadowDialog.getLatestDialog() != null && TestDriver.dialogText().contains("1元提现服务费"));
        String code = VerCodeLoginTest.smsCode("13800000002", () -> TestDriver.clickInDialog("确认提现"));
        TestDriver.await(() -> TestDriver.dialogText().contains("短信已发送至138****0002"));
        TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.dsc_sms_code);
        input.setText(code);
        ShadowDialog.getLatestDialog().findViewById(R.id.dsc_btn_ok).performClick();
        TestDriver.await(tx::isFinishing);
        assertEquals("提现完成", ShadowToast.getTextOfLatestToast());

        ActivityController<WalletActivity> again = Robolectric.buildActivity(WalletActivity.class).setup();
        assertEquals(before.subtract(new BigDecimal("11")), balance(again.get()));

        RecyclerView balanceRows = ledger(1, 5);
        assertEquals("提现", rowText(balanceRows, 0, R.id.bill_content));
        assertEquals("-10.00", rowText(balanceRows, 0, R.id.bill_money));
        assertEquals("提现服务费", rowText(balanceRows, 1, R.id.bill_content));
        assertEquals("-1.00", rowText(balanceRows, 1, R.id.bill_money));
        RecyclerView cashRows = ledger(2, 2);
        assertEquals("-10.00", rowText(cashRows, 0, R.id.cash_money));
        assertEquals("中国建设银行-李快车-6217000000000000002", rowText(cashRows, 0, R.id.cash_info));
    }

    @Test
    public void renewalRecordsShowWhetherTheyArePaid() throws Exception {
        TestDriver.login("13800000003");
        RecyclerView rows = ledger(9, 1);
        assertTrue(rowText(rows, 0, R.id.bill_money_state).startsWith("支付完成\n订单号:R1"));
        assertEquals("金额:300.00", rowText(rows, 0, R.id.bill_money));
    }

    /** The amount must be above 0 and within the balance, on the weekday the detail names (-1: any day). */
    @Test
    public void amountAndWeekdayRulesGateTheWithdrawButton() throws Exception {
        TestDriver.login("13800000002");
        WalletTxActivity tx = Robolectric.buildActivity(WalletTxActivity.class).setup().get();
        TestDriver.await(() -> tx.mTxDqye.getText().length() > 0 && tx.mTxBank.getText().length() > 0);
        assertEquals(View.VISIBLE, tx.mMainBtnJion.getVisibility());

        tx.mTxMoney.setText("0");
        click(tx.mMainBtnJion);
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());

        tx.mTxMoney.setText("100000");
        assertEquals(View.GONE, tx.mMainBtnJion.getVisibility());
        assertEquals("余额不足，请重新输入", tx.mTxDqye1.getText().toString());
        tx.mTxBtnQbtx.setVisibility(View.VISIBLE);
        click(tx.mTxBtnQbtx);
        assertEquals(tx.mTxDqye.getText().toString(), tx.mTxMoney.getText().toString());
        assertEquals(View.VISIBLE, tx.mMainBtnJion.getVisibility());

        DriverMoneyType detail = new DriverMoneyType();
        detail.setEnabledMoney("500.00");
        detail.setTotalMoney("520.00");
        detail.setDisabledMoney("20.00");
        detail.setTxWeek((DateUtils2.getCurrentWeekDay() + 1) % 7);
        tx.driverTxMoneyDetailOk(detail);
        assertEquals(View.GONE, tx.mMainBtnJion.getVisibility());
        assertTrue(tx.mTxWeekInfo.getText().toString().startsWith("每个" + DateUtils2.getWeekName(detail.getTxWeek()) + "才可提现"));
        tx.mTxMoney.setText("1");
        assertEquals(View.GONE, tx.mMainBtnJion.getVisibility());

        detail.setTxWeek(DateUtils2.getCurrentWeekDay());
        tx.driverTxMoneyDetailOk(detail);
        assertEquals(View.VISIBLE, tx.mMainBtnJion.getVisibility());
        assertEquals("总金额：520.00元,不可提现金额：20.00元", tx.mTxMoneyNo.getText().toString());
    }
}
