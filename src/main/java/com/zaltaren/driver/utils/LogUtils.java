/*
 * Routes app logging to android.util.Log behind one debug switch, and each level method returns
 * without logging when debugEnabled is false. Single-argument forms log their text under the fixed
 * LOG_TAG. Two-argument info and debug messages pass through printLongLog, which splits long text
 * into several entries; the other variants call Log once.
 */
package com.zaltaren.driver.utils;

import android.util.Log;

import com.zaltaren.driver.MyApp;

public class LogUtils {

    private static final String LOG_TAG = "TYCXLOG";

    /**
     * Starts as MyApp.isFragmentationDebug(); setDebugEnabled changes it. Every log method below
     * checks this value.
     */
    private static boolean debugEnabled = MyApp.isFragmentationDebug();


    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logError(String tag, String message) {
        if (debugEnabled) {
            Log.e(tag, message);
        }
    }

    public static void logError(String tag, Throwable t) {
        if (debugEnabled) {
            Log.e(tag, String.valueOf(t), t);
        }
    }

    public static void logError(String tag) {
        if (debugEnabled) {
            Log.e(LOG_TAG, tag);
        }
    }

    public static void logError(Throwable t) {
        if (debugEnabled) {
            Log.e(LOG_TAG, String.valueOf(t), t);
        }
    }

    public static void logWarning(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, message);
        }
    }

    public static void logWarning(String tag) {
        if (debugEnabled) {
            Log.w(LOG_TAG, tag);
        }
    }

    public static void logWarning(String tag, String message, Throwable t) {
        if (debugEnabled) {
            Log.w(tag, message, t);
        }
    }

    public static void logInfo(String tag, String message) {
        if (debugEnabled) {
            printLongLog(tag, message);
        }
    }

    public static void logInfo(String tag) {
        if (debugEnabled) {
            printLongLog(LOG_TAG, tag);
        }
    }

    public static void logInfo(String tag, String message, Throwable t) {
        if (debugEnabled) {
            Log.i(tag, message, t);
        }
    }


    public static void logDebug(String tag, String message) {
        if (debugEnabled) {
            printLongLog(tag, message);
        }
    }

    /**
     * This method does not read debugEnabled itself, so a direct call logs even when debugging is
     * off. A null or empty tag or message logs nothing.
     */
    public static void printLongLog(String tag, String logString) {
        if (tag != null && tag.length() != 0) {
            if (logString != null && logString.length() != 0) {
                // Splits the text into chunks of 4000 characters, at most 100 chunks.
                int end = 4000;
                int length = logString.length();
                int count = 0;
                int start = 0;

                // Each pass logs start to end, then moves both forward by 4000, and the last piece
                // is logged once end reaches past the length. For 9500 characters that gives
                // 0-4000, 4000-8000 and 8000-9500, three Log.i calls. Text longer than 400000
                // characters stops after 100 chunks, and the rest is not logged.
                while (count < 100) {
                    if (length <= end) {
                        String subLog = logString.substring(start, length);
                        Log.i(tag, subLog);
                        return;
                    }

                    String subLogString = logString.substring(start, end);
                    Log.i(tag, subLogString);

                    count++;
                    start = end;
                    end += 4000;
                }
            }
        }
    }

    public static void logDebug(String tag) {
        if (debugEnabled) {
            printLongLog(LOG_TAG, tag);
        }
    }

    public static void logDebug(String tag, String message, Throwable t) {
        if (debugEnabled) {
            Log.d(tag, message, t);
        }
    }

    public static String getStackTraceString(Exception e) {
        return Log.getStackTraceString(e);
    }
}
