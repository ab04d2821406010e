// Stand-in written for this project, replacing part of the WeChat open SDK (com.tencent.mm.opensdk); see the class comment.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in written for this project, replacing IWXAPI of the WeChat open SDK
 * (com.tencent.mm.opensdk): the app's handle on WeChat.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    /** Sends a request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
