/*
 * Shows toasts through the application context, so no caller's activity is held by a toast. s is
 * short and l is long, and showShort uses the app-wide App.mContext.
 */
package com.landalix.mobile.module.camera.utils;

import android.content.Context;
import android.widget.Toast;

import com.landalix.mobile.App;

/**
 * Short and long toasts.
 */
public class ToastUtils {

    public static void s(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void l(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShort(String msg) {
        s(App.mContext, msg);
    }
}
