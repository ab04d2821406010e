/*
 * Requests the community rank list through CommunityRankModel and reports back to the view. The
 * constructor builds the model that this presenter keeps. communityRankList passes its params on
 * with a callback: on success the raw reply goes to successCommunityRank, and on error the message
 * goes to failureCommunityRank.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.CommunityRankModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Forwards the parameters to its model and hands the raw reply (or the error) to the view.
 */
public class CommunityRankPresenter extends ICommunityRankContract.CommunityRankPresenter {

    private CommunityRankModel mCommunityRankModel;
    /**
     * May be null; each callback checks it, so a missing view ignores the reply instead of
     * throwing.
     */
    private ICommunityRankContract.ICommunityRankView mView;

    public CommunityRankPresenter(ICommunityRankContract.ICommunityRankView view) {
        mView = view;
        mCommunityRankModel = new CommunityRankModel();
    }

    @Override
    public void communityRankList(HashMap<String, String> params) {
        if (mCommunityRankModel != null) {
            mCommunityRankModel.getCommunityRankList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if (mView != null) {
                        mView.successCommunityRank(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null) {
                        mView.failureCommunityRank(error);
                    }
                }
            });
        }
    }
}
