/*
 * Stores string values in the private preferences file "configer" through a shared instance. The
 * instance holds the application context and is rebuilt whenever a different application context
 * is passed in.
 */
package com.landalix.mobile.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small text values kept for the web pages' bridge (SharedPreferences file "configer").
 */
public class ConfigerManagner {

    private static ConfigerManagner instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private ConfigerManagner(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("configer", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigerManagner getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context, as can happen in tests, replaces the instance so that
        // it reads the right file.
        if (instance == null || instance.appContext != appContext) {
            instance = new ConfigerManagner(appContext);
        }
        return instance;
    }

    public void setString(String key, String value) {
        // apply() writes to disk in the background, but a getString call made straight afterwards
        // already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" when there is none.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
