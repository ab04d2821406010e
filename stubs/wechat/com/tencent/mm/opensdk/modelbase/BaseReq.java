// Stand-in written for this project, replacing part of the WeChat open SDK (com.tencent.mm.opensdk); see the class comment.
package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in written for this project, replacing BaseReq of the WeChat open SDK
 * (com.tencent.mm.opensdk): the base of a request sent to WeChat.
 */
public abstract class BaseReq {
}
