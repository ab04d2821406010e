/*
 * The presenter and model methods both accept the same HashMap of string options, and the view
 * exposes one success and one failure callback.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 关注圈子
 */
public interface IFollowClubContract {
    interface IFollowClubView {
        void successFollowClub(String response);
        void failureFollowClub(String errorMsg);
    }

    /**
     * Returns void, so any result must come back through the callback.
     */
    interface IFollowClubModel {
        void getFollowClubList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class FollowClubPresenter {
        public abstract void followClubList(HashMap<String, String> optionsMap);
    }
}
