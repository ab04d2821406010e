/*
 * Holds the window manager system service, looked up once from the application in the constructor
 * and handed out by getWindowManager.
 */
package com.caldavex.toastutil;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

public class WindowHelper {

    private final WindowManager windowManager;

    public WindowHelper(Application application) {
        windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }
}
