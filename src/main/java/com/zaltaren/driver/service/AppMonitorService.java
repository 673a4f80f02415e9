package com.zaltaren.driver.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zaltaren.driver.inter.DataBack;
import com.zaltaren.driver.utils.DriverWorkUtils;
import com.zaltaren.driver.utils.gps.BackgroundLocationManager;

/**
 * The driver's background work while the app is open or in the background: location keeps
 * running (each fix is reported through DriverWorkUtils.reportGps), and every POLL_MILLIS the work
 * state is woken up, an ongoing order is resumed into navigation and a newly assigned order opens
 * its reminder. The home and driving screens start it.
 */
public class AppMonitorService extends Service {

    static final long POLL_MILLIS = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean polling = false;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            DriverWorkUtils.wakeUp(new DataBack() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onFail(String message) {
                }
            });
            DriverWorkUtils.resumeOngoingOrder(null);
            DriverWorkUtils.remindAssignedOrder();
            DriverWorkUtils.remindReceivingOrder();
            handler.postDelayed(this, POLL_MILLIS);
        }
    };

    public static void start(Context context) {
        context.startService(new Intent(context, AppMonitorService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BackgroundLocationManager.getInstance().startBackgroundLocation();
        if (!polling) {
            polling = true;
            handler.post(poll);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        polling = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
