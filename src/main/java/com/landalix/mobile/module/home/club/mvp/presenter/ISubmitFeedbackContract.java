/*
 * Splits one request into view callbacks, a model method taking options plus an
 * ICommunityCallback, and an abstract presenter method taking the options alone.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 提交反馈或意见
 */
public interface ISubmitFeedbackContract {
    interface ISubmitFeedbackView {
        void successSubmitFeedback(String response);
        void failureSubmitFeedback(String errorMsg);
    }

    interface ISubmitFeedbackModel {
        void getSubmitFeedbackList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class SubmitFeedbackPresenter {
        /**
         * The only member, so any view or model reference belongs to subclasses.
         */
        public abstract void submitFeedbackList(HashMap<String, String> optionsMap);
    }
}
