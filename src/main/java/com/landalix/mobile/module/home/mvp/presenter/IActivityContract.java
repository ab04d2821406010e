package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * 活动推荐
 */
public interface IActivityContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface IActivityView {
        void successActivity(String response);
        void failureActivity(String errorMsg);
    }

    interface IActivityModel {
        void getActivityList(HashMap<String, String> optionsMap, ISelectCallback callback);
    }

    abstract class ActivityPresenter {
        public abstract void activityList(HashMap<String, String> optionsMap);
    }
}
