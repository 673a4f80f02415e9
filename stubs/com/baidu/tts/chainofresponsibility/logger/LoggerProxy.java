package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

/** Stand-in for Baidu TTS's LoggerProxy (the Baidu TTS SDK is not served here): switches the synthesizer's log. */
public class LoggerProxy {
    private static boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }

    public static void d(String tag, String message) {
        if (printable) Log.d(tag, message);
    }
}
