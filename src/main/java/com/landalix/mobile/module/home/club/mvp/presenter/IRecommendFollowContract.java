/*
 * Groups the view's success and failure callbacks with a model request and an abstract presenter
 * method, both of which accept a HashMap of string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 推荐关注
 */
public interface IRecommendFollowContract {
    interface IRecommendFollowView {
        void successRecommendFollow(String response);
        void failureRecommendFollow(String errorMsg);
    }

    interface IRecommendFollowModel {
        /**
         * Any outcome comes back through the callback.
         */
        void getRecommendFollowList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class RecommendFollowPresenter {
        public abstract void recommendFollowList(HashMap<String, String> optionsMap);
    }
}
