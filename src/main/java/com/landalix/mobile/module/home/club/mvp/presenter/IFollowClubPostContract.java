/*
 * Declares view, model and presenter roles for one request; options travel as a String-to-String
 * HashMap, and outcomes reach the view as Strings.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 关注圈子动态
 */
public interface IFollowClubPostContract {
    interface IFollowClubPostView {
        void successFollowClubPost(String response);
        void failureFollowClubPost(String errorMsg);
    }

    interface IFollowClubPostModel {
        void getFollowClubPostList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Nested in an interface, so it is implicitly public and static.
     */
    abstract class FollowClubPostPresenter {
        public abstract void followClubPostList(HashMap<String, String> optionsMap);
    }
}
