package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * 漫展帖子
 */
public interface IAcPostContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface IAcPostView {
        void successAcPost(String response);
        void failureAcPost(String errorMsg);
    }

    interface IAcPostModel {
        void getAcPostList(HashMap<String, String> optionsMap, ISelectCallback callback);
    }

    abstract class AcPostPresenter {
        public abstract void acPostList(HashMap<String, String> optionsMap);
    }
}
