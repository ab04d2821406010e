// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in written for this project, replacing UMAuthListener of the Umeng share SDK
 * (com.umeng.socialize): told how a sign-in with a platform ends.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
