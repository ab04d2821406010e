/*
 * Groups the view, model and presenter roles of the video screens. The presenter receives request
 * parameters, the model reports back through IVideoCallback, and the view receives the raw data
 * string or an error message.
 */
package com.landalix.mobile.module.video;

import java.util.HashMap;

public interface IVideoContract {

    interface IVideoView {


        void success(String data);

        void failure(String msg);


    }

    interface IVideoModel {
        void getRecommendVideo(HashMap<String, String> params, IVideoCallback videoCallback);

    }

    abstract class VideoPresenter {
        public abstract void recommendVideo(HashMap<String, String> params);

        public abstract void attentionVideo(HashMap<String, String> params);

    }
}
