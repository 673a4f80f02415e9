/*
 * Wraps an Android CountDownTimer so its DataBack gets onSuccess("ok") when the countdown ends and
 * onFail("ok") on ticks once enough ticks have passed.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.os.CountDownTimer;

import com.zaltaren.driver.inter.DataBack;

/**
 * 倒计时结束时回调 onSuccess；计数达到3次后，每次 onTick 回调 onFail
 */
public class CallbackCountDownTimer extends CountDownTimer {


    private int tickCount = 0;
    private DataBack callback;
    public CallbackCountDownTimer(DataBack back, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = back;
    }

    @Override
    public void onFinish() {
        this.callback.onSuccess("ok");
    }

    @Override
    public void onTick(long l) {
        // tickCount grows at most once per tick, and only while the remaining whole seconds exceed
        // it. With 9s left, ticks at 9, 8 and 7 seconds push it to 3, and every tick after that
        // reports onFail.
        if (l / 1000 > this.tickCount) {
            this.tickCount++;
        }
        if (this.tickCount >= 3) {
            this.callback.onFail("ok");
        }
    }
}
