// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in written for this project, replacing UMShareAPI of the Umeng share SDK (com.umeng.socialize). No
 * share or sign-in is ever sent to a platform app, so no result comes back through
 * onActivityResult: it does nothing. A sign-in signs nobody in: the listener gets onStart, then
 * onError with "not installed", on the main thread.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Action code of a sign-in that asks for the user's platform profile. */
    public static final int ACTION_GET_PROFILE = 2;

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装应用 (" + platform + ")"));
        });
    }
}
