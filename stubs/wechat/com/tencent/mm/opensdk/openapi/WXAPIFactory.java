// Stand-in written for this project, replacing part of the WeChat open SDK (com.tencent.mm.opensdk); see the class comment.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in written for this project, replacing WXAPIFactory of the WeChat open SDK
 * (com.tencent.mm.opensdk). The IWXAPI it makes acts as when WeChat is not installed: nothing is
 * registered or sent (both answer false), so no payment is made and no result comes back.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.w("WXAPI", "WeChat is not installed: request not sent");
                return false;
            }
        };
    }
}
