package com.landalix.mobile.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalix.mobile.App;

/**
 * Values kept in the app's SharedPreferences files, each call naming its file and key.
 */
public class SharedPreferencesManager {

    private static SharedPreferences prefs(String file) {
        return App.mContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key, String defValue) {
        return prefs(file).getString(key, defValue);
    }

    /**
     * Returns whether the value was written; a null value leaves the stored one as it is.
     */
    public static boolean putString(String file, String key, String value) {
        if (value == null) {
            return false;
        }
        return prefs(file).edit().putString(key, value).commit();
    }

    public static int getInt(String file, String key, int defValue) {
        return prefs(file).getInt(key, defValue);
    }

    public static boolean putInt(String file, String key, int value) {
        return prefs(file).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return prefs(file).getBoolean(key, defValue);
    }

    public static boolean putBoolean(String file, String key, boolean value) {
        return prefs(file).edit().putBoolean(key, value).commit();
    }

    public static boolean remove(String file, String key) {
        return prefs(file).edit().remove(key).commit();
    }
}
