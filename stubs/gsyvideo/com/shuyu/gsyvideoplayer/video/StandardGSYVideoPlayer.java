// Stand-in written for this project, replacing part of GSYVideoPlayer (com.shuyu.gsyvideoplayer); see the class comment.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in written for this project, replacing StandardGSYVideoPlayer of GSYVideoPlayer
 * (com.shuyu.gsyvideoplayer.video): the player with its controls, a black frame with a back
 * button and title at the top, a start/pause button in the middle and a full-screen button at
 * the bottom. Tapping the middle button starts, pauses or resumes; full screen shows a second
 * player over the activity's content. No video is decoded or drawn, and no gestures.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private ImageView mBackButton;
    private TextView mTitleTextView;
    private TextView mStartButton;
    private ImageView mFullscreenButton;
    private boolean mAutoFullWithSize;
    private boolean mReleaseWhenLossAudio = true;
    private boolean mShowFullAnimation = true;
    private boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int size = dp(40);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleLp.leftMargin = size;
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTitleTextView, titleLp);
        mStartButton = new TextView(context);
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mStartButton.setGravity(Gravity.CENTER);
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPARING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        });
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), false, true));
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        setStateAndUi(mCurrentState);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, java.io.File cachePath,
                             java.util.Map<String, String> mapHeadData, String title) {
        boolean r = super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
        mTitleTextView.setText(mTitle);
        return r;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mStartButton != null) {
            mStartButton.setText(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING ? "❚❚" : "▶");
        }
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * Shows this video in a second player over the activity's whole content, in this player's
     * state; its back button (or GSYVideoManager.backFromWindowFull) closes it.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar arguments are ignored here, while GSYVideoPlayer uses them
        // to say whether an action bar and a status bar must be hidden in full screen.
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        GSYVideoManager.backFromWindowFull(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.setUpLazy(mUrl, false, null, null, mTitle);
        full.setPlayTag(mPlayTag);
        full.setPlayPosition(mPlayPosition);
        full.setStateAndUi(mCurrentState);
        full.getBackButton().setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        full.getFullscreenButton().setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GSYVideoManager.instance().setFullPlayer(full);
        return full;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        // Only stored and never read here, whereas GSYVideoPlayer uses it to choose portrait or
        // landscape full screen from the video's size.
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        // Only stored, since no audio focus is requested here; GSYVideoPlayer releases on losing
        // audio focus when this is true and pauses otherwise.
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        // Only stored: full screen here opens without animation either way.
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // Only stored: this stub handles no touch gestures, unlike GSYVideoPlayer, where this
        // turns on swipes for seeking, volume and brightness.
        mIsTouchWiget = isTouchWiget;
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
