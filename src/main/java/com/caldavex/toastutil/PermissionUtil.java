package com.caldavex.toastutil;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class PermissionUtil {

    /**
     * Whether the app may post notifications, which the system Toast needs.
     */
    public static boolean hasNotifycationPersimission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
