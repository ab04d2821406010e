/*
 * Lays out the all-topic-post contract, where the model fetches by parameter map and callback and
 * the view takes the result or error. Its abstract presenter holds no state.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IAllTopicPostContract {

    interface IAllTopicPostModel{
        void getAllTopicPostList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IAllTopicPostView{

        void successAllTopicPost(String result);
        void failureAllTopicPost(String error);
    }

    public abstract class AllTopicPostPresenter {

        public abstract void allTopicPostList(HashMap<String, String> params);

    }
}
