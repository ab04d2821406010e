/*
 * Removes a toast view from its WindowManager when run, so posting it delayed on a handler ends
 * the toast after a set time.
 */
package com.caldavex.toastutil;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

final class ToastHandler implements Runnable {

    private WindowManager windowManager;
    private View view;

    public ToastHandler(WindowManager windowManager, View view) {
        this.windowManager = windowManager;
        this.view = view;
    }

    void cancel() {
        if (windowManager != null) {
            try {
                windowManager.removeView(view);
            } catch (IllegalArgumentException e) {
                Log.i("TAG", "IllegalArgumentException: " + e.getMessage());
            }
        }
    }

    @Override
    public void run() {
        cancel();
    }
}
