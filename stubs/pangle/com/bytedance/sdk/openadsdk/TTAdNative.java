// Stand-in written for this project, replacing part of the Pangle ad SDK (com.bytedance.sdk.openadsdk); see the class comment.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Stand-in written for this project, replacing TTAdNative of the Pangle ad SDK (com.bytedance.sdk.openadsdk):
 * loads ads for an ad slot.
 */
public interface TTAdNative {

    /** Asks for express ads; the answer comes to the listener on the main thread. */
    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
