// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in written for this project, replacing MobclickAgent of the Umeng analytics SDK (com.umeng.analytics):
 * nothing is recorded or sent.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    /** Would save the session before the process is killed; does nothing here. */
    public static void onKillProcess(Context context) {
    }
}
