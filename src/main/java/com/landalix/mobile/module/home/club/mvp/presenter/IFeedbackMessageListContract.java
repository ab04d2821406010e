/*
 * Splits one list request into three parts: view callbacks, a model fetch that accepts an
 * ICommunityCallback, and an abstract presenter method receiving the caller's options map.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 意见反馈消息列表
 */
public interface IFeedbackMessageListContract {
    interface IFeedbackMessageListView {
        /**
         * Both callbacks carry only a String, so any typed parsing is left to implementers.
         */
        void successFeedbackMessageList(String response);
        void failureFeedbackMessageList(String errorMsg);
    }

    interface IFeedbackMessageListModel {
        void getFeedbackMessageList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class FeedbackMessageListPresenter {
        public abstract void feedbackMessageList(HashMap<String, String> optionsMap);
    }
}
