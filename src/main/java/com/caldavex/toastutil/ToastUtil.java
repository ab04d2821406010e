/*
 * Shows a toast message either through the system Toast or, when the permission check fails, by
 * adding a view straight to a WindowManager. init must run first to build the static WindowHelper,
 * or the window path throws. The window path takes layout, style and view from an IToast, falling
 * back to CommonToast, and posts a ToastHandler on the main looper to remove the view after
 * IToast.duration() milliseconds.
 */
package com.caldavex.toastutil;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Set by init and shared by every window toast; null until then.
     */
    private static WindowHelper windowHelper;

    /**
     * Must be called!
     *
     * @param application
     */
    public static void init(Application application) {
        // A null application leaves any earlier helper in place.
        if (application == null) {
            return;
        }
        windowHelper = new WindowHelper(application);
    }

    /**
     * show toast!
     *
     * @param context Context
     * @param msg     msg
     */
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, null);
    }

    /**
     * show toast!
     *
     * @param context Context
     * @param msg     msg
     * @param iToast  iToast
     */
    public static void show(Context context, String msg, IToast iToast) {
        show(context, msg, Toast.LENGTH_SHORT, iToast);

    }

    /**
     * show toast!
     *
     * @param context  Context
     * @param msg      msg
     * @param duration duration
     * @param iToast   iToast
     */
    public static void show(Context context, String msg, int duration, IToast iToast) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null!");
        }
        // The duration argument only reaches the system Toast; window toasts use IToast.duration()
        // instead.
        if (PermissionUtil.hasNotifycationPersimission(context)) {
            Toast.makeText(context, msg, duration).show();
        } else {
            //没有权限的情况，判断先后顺序
            if (iToast == null) {
                createWindowToast(context, msg);
            } else {
                createWindowToast(context, msg, iToast);
            }
        }
    }

    /**
     * 创建悬浮窗默认样式Toast,不需要自定义iToast的情况下，使用
     *
     * @param context Context
     * @param msg     msg
     */
    private static void createWindowToast(Context context, final String msg) {
        createWindowToast(context, msg, new CommonToast());
    }

    /**
     * 创建悬浮窗Toast
     *
     * @param context Context
     * @param msg     msg
     * @param iToast  iToast
     */
    private static void createWindowToast(Context context, final String msg, IToast iToast) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null!");
        }
        if (windowHelper == null) {
            throw new IllegalArgumentException("windowHelper must not be null!");
        }

        WindowManager mWindowManager = windowHelper.getWindowManager();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The overlay type is only set when overlay permission is granted on API 23 or later;
        // otherwise the LayoutParams keep their default application window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = iToast.windowAnimations();
        params.setTitle(Toast.class.getSimpleName());
        // The window takes no focus or touches, so input passes to what lies below, and it keeps
        // the screen on while shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        params.gravity = iToast.gravity();
        params.x = iToast.xOffest();
        params.y = iToast.yOffest();
        try {
            View view = iToast.view(context, msg);
            // WindowManager.addView rejects a view that already has a parent, so a reused view is
            // detached by clearing its parent first.
            if (view != null && view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeAllViews();
            }

            mWindowManager.addView(view, params);
            Handler mHandler = new Handler(Looper.getMainLooper());
            // Removal runs on the main thread after the style's duration, e.g. 2000 ms for
            // CommonToast.
            mHandler.postDelayed(new ToastHandler(mWindowManager, view), iToast.duration());
        } catch (IllegalStateException | WindowManager.BadTokenException e) {
            Log.i("TAG", "createWindowToast: 遇到异常: " + e.getMessage());
        }
    }


}
