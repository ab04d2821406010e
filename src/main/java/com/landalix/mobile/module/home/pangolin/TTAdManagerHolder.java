package com.landalix.mobile.module.home.pangolin;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the app's one ad manager (made on first use).
 */
public class TTAdManagerHolder {

    private static TTAdManager sManager;

    public static synchronized TTAdManager get() {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
