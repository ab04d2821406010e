/*
 * Ties a view's success and failure callbacks to a model request and an abstract presenter method,
 * both request methods taking one HashMap of string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 关注成员
 */
public interface IFollowUserContract {
    interface IFollowUserView {
        void successFollowUser(String response);
        void failureFollowUser(String errorMsg);
    }

    interface IFollowUserModel {
        void getFollowUserList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Subclasses hold the view and model themselves.
     */
    abstract class FollowUserPresenter {
        public abstract void followUserList(HashMap<String, String> optionsMap);
    }
}
