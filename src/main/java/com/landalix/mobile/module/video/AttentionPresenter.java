/*
 * Passes request parameters to an AttentionModel and forwards the model's reply string or error
 * message to the view's success or failure. recommendVideo and attentionVideo both call the same
 * model method, getRecommendVideo, so here they differ only in name. The view is null-checked on
 * every callback before it is used.
 */
package com.landalix.mobile.module.video;

import java.util.HashMap;

public class AttentionPresenter extends IVideoContract.VideoPresenter {
    private IVideoContract.IVideoView mView;
    private AttentionModel videoModel;

    public AttentionPresenter(IVideoContract.IVideoView instance) {
        this.mView = instance;
        videoModel = new AttentionModel();
    }

    @Override
    public void recommendVideo(HashMap<String, String> params) {
        if (videoModel != null)
            videoModel.getRecommendVideo(params, new IVideoCallback() {
                @Override
                public void success(String data) {
                    if (null != mView)
                        mView.success(data);
                }

                @Override
                public void error(String message) {
                    if (null != mView)
                        mView.failure(message);
                }
            });
    }

    @Override
    public void attentionVideo(HashMap<String, String> params) {
        if (videoModel != null)
            videoModel.getRecommendVideo(params, new IVideoCallback() {
                @Override
                public void success(String data) {
                    if (null != mView)
                        mView.success(data);
                }

                @Override
                public void error(String message) {
                    if (null != mView)
                        mView.failure(message);

                }
            });
    }
}
