// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in written for this project, replacing UMShareListener of the Umeng share SDK (com.umeng.socialize):
 * told how a share went.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
