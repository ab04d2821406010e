/*
 * Wraps a Toast made with the application context held in App, so no activity is needed; each
 * getInstance call makes a new toast.
 */
package com.landalix.mobile.widget;

import android.widget.Toast;

import com.landalix.mobile.App;

/**
 * The app's toast: CommonToast.getInstance(text).show().
 */
public class CommonToast {

    private final Toast toast;

    private CommonToast(CharSequence text, int duration) {
        toast = Toast.makeText(App.mContext, text == null ? "" : text, duration);
    }

    public static CommonToast getInstance(CharSequence text) {
        return new CommonToast(text, Toast.LENGTH_SHORT);
    }

    public static CommonToast getInstance(CharSequence text, int duration) {
        return new CommonToast(text, duration);
    }

    public void show() {
        toast.show();
    }
}
