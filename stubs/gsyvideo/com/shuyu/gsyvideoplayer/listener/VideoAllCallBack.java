// Stand-in written for this project, replacing part of GSYVideoPlayer (com.shuyu.gsyvideoplayer); see the class comment.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in written for this project, replacing VideoAllCallBack of GSYVideoPlayer (com.shuyu.gsyvideoplayer):
 * told when a player starts preparing and when it is prepared (and plays). The objects are the
 * title and the player.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);
}
