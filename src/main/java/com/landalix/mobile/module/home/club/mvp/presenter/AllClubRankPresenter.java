/*
 * Relays a club-ranking request from the view to an AllClubRankModel created in the constructor.
 * The model's success or error is routed back to successAllClubRank or failureAllClubRank. The
 * presenter holds no result state, so each call is independent of earlier ones.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.AllClubRankModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Forwards the parameters to its model and hands the raw reply (or the error) to the view.
 */
public class AllClubRankPresenter extends IAllClubRankContract.AllClubRankPresenter {

    private AllClubRankModel mAllClubRankModel;
    private IAllClubRankContract.IAllClubRankView mView;

    public AllClubRankPresenter(IAllClubRankContract.IAllClubRankView view) {
        mView = view;
        mAllClubRankModel = new AllClubRankModel();
    }

    @Override
    public void allClubRankList(HashMap<String, String> params) {
        if (mAllClubRankModel != null) {
            // A fresh callback is created on every call, so overlapping requests each report on
            // their own, in whatever order they finish.
            mAllClubRankModel.getAllClubRankList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // A null view makes the outcome disappear without notice.
                    if (mView != null) {
                        mView.successAllClubRank(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null) {
                        mView.failureAllClubRank(error);
                    }
                }
            });
        }
    }
}
