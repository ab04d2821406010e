package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.HotTopicModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Passes hot-topic parameters to its model and delivers the raw result or error string to the
 * view.
 */
public class HotTopicPresenter extends IHotTopicContract.HotTopicPresenter {

    private HotTopicModel hotTopicModel;
    private IHotTopicContract.IHotTopicView mView;

    public HotTopicPresenter(IHotTopicContract.IHotTopicView view) {
        mView = view;
        hotTopicModel = new HotTopicModel();
    }

    @Override
    public void hotTopicList(HashMap<String, String> params) {
        if (hotTopicModel != null){
            hotTopicModel.getHotTopicList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // The null check lets the presenter run without a view, in which case the
                    // response is dropped.
                    if (mView != null){
                        mView.successHotTopic(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null){
                        mView.failureHotTopic(error);
                    }
                }
            });
        }
    }
}
