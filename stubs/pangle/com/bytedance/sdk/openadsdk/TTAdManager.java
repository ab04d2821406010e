// Stand-in written for this project, replacing part of the Pangle ad SDK (com.bytedance.sdk.openadsdk); see the class comment.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in written for this project, replacing TTAdManager of the Pangle ad SDK (com.bytedance.sdk.openadsdk).
 * No ad service is reached: every load answers as an ad request with no fill does, calling the
 * listener's onError (code 20001, "no ad") on the main thread; no ad is ever delivered. Asking for
 * permissions does nothing.
 */
public class TTAdManager {

    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(NO_AD, "no ad");
            }
        });
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
