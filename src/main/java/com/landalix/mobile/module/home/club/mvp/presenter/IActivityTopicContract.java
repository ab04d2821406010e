/*
 * Declares the activity-topic roles: a model that takes a parameter map and a callback, a view
 * that receives the success or error string, and an abstract presenter entry point.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IActivityTopicContract {

    interface IActivityTopicModel {
        void getActivityTopicList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IActivityTopicView {
        void successActivityTopic(String result);
        void failureActivityTopic(String error);
    }

    public abstract  class ActivityTopicPresenter {


        abstract public void activityTopicList(HashMap<String, String> params);
    }
}
