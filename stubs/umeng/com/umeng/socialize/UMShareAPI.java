// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in written for this project, replacing UMShareAPI of the Umeng share SDK (com.umeng.socialize). No
 * share or sign-in is ever sent to a platform app, so no result comes back through
 * onActivityResult: it does nothing.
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
}
