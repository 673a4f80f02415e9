package com.zaltaren.driver.utils.startup;

import com.github.anrwatchdog.ANRError;
import com.zaltaren.driver.utils.LogUtils;

/**
 * Reports an ANR that the watchdog found: the blocked main thread's stack goes to the error log.
 */
final class AnrReporter {

    private AnrReporter() {
    }

    static void reportAnr(ANRError error) {
        LogUtils.logError("ANR", error);
    }
}
