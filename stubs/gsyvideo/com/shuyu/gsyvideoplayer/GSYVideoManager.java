// Stand-in written for this project, replacing part of GSYVideoPlayer (com.shuyu.gsyvideoplayer); see the class comment.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in written for this project, replacing GSYVideoManager of GSYVideoPlayer (com.shuyu.gsyvideoplayer):
 * keeps the one player that plays (starting another releases it), the list position and tag it
 * was given, and the player shown full screen. Nothing is decoded or drawn.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer current;
    private GSYVideoPlayer fullPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The list position of the playing player, -1 when none plays. */
    public int getPlayPosition() {
        return current == null ? -1 : current.getPlayPosition();
    }

    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    /** Called by a player that starts: the one playing before is released. */
    public void setCurrent(GSYVideoPlayer player) {
        if (current != null && current != player) {
            GSYVideoPlayer old = current;
            current = null;
            old.release();
        }
        current = player;
    }

    /** Called by a player that is released. */
    public void clearCurrent(GSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public void setFullPlayer(GSYVideoPlayer player) {
        fullPlayer = player;
    }

    public GSYVideoPlayer getFullPlayer() {
        return fullPlayer;
    }

    /** Releases the playing player and closes the full screen one. */
    public static void releaseAllVideos() {
        GSYVideoManager m = INSTANCE;
        closeFull();
        if (m.current != null) {
            GSYVideoPlayer old = m.current;
            m.current = null;
            old.release();
        }
    }

    /** Pauses the playing player. */
    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    /** Whether a player is shown full screen in this activity. */
    public static boolean isFullState(Activity activity) {
        GSYVideoPlayer full = INSTANCE.fullPlayer;
        return full != null && full.getParent() != null && activity != null
                && findActivity(full.getContext()) == activity;
    }

    /** Closes the full screen player; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        return closeFull();
    }

    private static boolean closeFull() {
        GSYVideoPlayer full = INSTANCE.fullPlayer;
        INSTANCE.fullPlayer = null;
        if (full == null) {
            return false;
        }
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        full.release();
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
