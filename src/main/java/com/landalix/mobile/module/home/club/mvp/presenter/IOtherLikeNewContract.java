/*
 * Sets out the view, model and presenter members of one list request, with each request method
 * taking a HashMap of string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 他人点赞消息列表
 */
public interface IOtherLikeNewContract {
    interface IOtherLikeNewView {
        void successOtherLikeNew(String response);
        void failureOtherLikeNew(String errorMsg);
    }

    interface IOtherLikeNewModel {
        void getOtherLikeNewList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Nested in an interface, hence implicitly public and static.
     */
    abstract class OtherLikeNewPresenter {
        public abstract void otherLikeNewList(HashMap<String, String> optionsMap);
    }
}
