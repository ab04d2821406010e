package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.module.home.club.mvp.presenter.IActivityTopicContract;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Fetches the activity topics. The views read a bare JSON array, so success hands on the
 * reply's data array; a refused reply goes to error with its message.
 */
public class ActivityTopicModel implements IActivityTopicContract.IActivityTopicModel {

    @Override
    public void getActivityTopicList(HashMap<String, String> params, final ICommunityCallback callback) {
        TopicModel.requestList("/api/topic/getActivityTopicList", callback);
    }
}
