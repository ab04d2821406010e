/*
 * Writes errors as error-level and events as info-level log lines under one tag; getStackMsg
 * returns a throwable's printed stack trace as a string.
 */
package com.landalix.mobile.statistics;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports errors and events; here they go to the log.
 */
public class StatisticsManager {

    private static final String TAG = "Statistics";

    public static void onErrorInfo(String msg, String extra) {
        // A null or empty extra adds nothing; any other extra follows in parentheses.
        Log.e(TAG, "error: " + msg + (extra == null || extra.isEmpty() ? "" : " (" + extra + ")"));
    }

    public static String getStackMsg(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void onEventInfo(String module, String operation) {
        Log.i(TAG, "event: " + module + " / " + operation);
    }
}
