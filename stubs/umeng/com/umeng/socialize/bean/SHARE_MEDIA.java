// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.socialize.bean;

/**
 * Stand-in written for this project, replacing SHARE_MEDIA of the Umeng share SDK (com.umeng.socialize):
 * the platforms a share can go to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ
}
