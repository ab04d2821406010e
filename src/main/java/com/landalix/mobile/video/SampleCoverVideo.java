package com.landalix.mobile.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * List video player with a cover picture: the cover (a frame of the video, or the placeholder)
 * shows under the controls until the video starts, and again when it stops.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // under the controls (back, title, start and full-screen buttons)
        addView(mCoverImage, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateCover(mCurrentState);
    }

    /** Loads the cover from url (a picture, or a video's frame at 1 s); res shows meanwhile and on failure. */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions().frame(1000000).centerCrop().placeholder(res).error(res))
                .into(mCoverImage);
    }

    public ImageView getCoverImage() {
        return mCoverImage;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateCover(state);
    }

    private void updateCover(int state) {
        if (mCoverImage == null) {
            return;
        }
        boolean playing = state == CURRENT_STATE_PREPARING || state == CURRENT_STATE_PLAYING
                || state == CURRENT_STATE_PAUSE;
        mCoverImage.setVisibility(playing ? GONE : VISIBLE);
    }
}
