package com.landalix.mobile.module.video;

import java.util.HashMap;

/**
 * The recommended videos' presenter: the recommended list and the followed users' list, each
 * result handed to the view as the reply's text.
 */
public class VideoPresenter extends IVideoContract.VideoPresenter {
    private final IVideoContract.IVideoView mView;

    public VideoPresenter(IVideoContract.IVideoView view) {
        mView = view;
    }

    @Override
    public void recommendVideo(HashMap<String, String> params) {
        new AttentionModel(AttentionModel.RECOMMEND_VIDEOS).getRecommendVideo(params, callback());
    }

    @Override
    public void attentionVideo(HashMap<String, String> params) {
        new AttentionModel().getRecommendVideo(params, callback());
    }

    private IVideoCallback callback() {
        return new IVideoCallback() {
            @Override
            public void success(String data) {
                mView.success(data);
            }

            @Override
            public void error(String message) {
                mView.failure(message);
            }
        };
    }
}
