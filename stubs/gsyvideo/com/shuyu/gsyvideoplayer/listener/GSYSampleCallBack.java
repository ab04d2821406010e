// Stand-in written for this project, replacing part of GSYVideoPlayer (com.shuyu.gsyvideoplayer); see the class comment.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in written for this project, replacing GSYSampleCallBack of GSYVideoPlayer (com.shuyu.gsyvideoplayer):
 * a VideoAllCallBack that does nothing, to override in part.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }
}
