/*
 * Receives app-not-responding callbacks from the watchdog library and passes each error to
 * AnrReporter through one shared instance.
 */
package com.zaltaren.driver.utils.startup;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;

public final class AnrListener implements ANRWatchDog.ANRListener {

    public static final AnrListener instance = new AnrListener();

    private AnrListener() {
    }

    @Override
    public void onAppNotResponding(ANRError error) {
        AnrReporter.reportAnr(error);
    }
}
