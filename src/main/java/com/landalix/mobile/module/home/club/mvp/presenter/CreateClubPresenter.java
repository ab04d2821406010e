/*
 * Submits a new club's parameters through CreateClubModel and passes the outcome to the view. The
 * constructor creates the model. createClubList hands it the params with a callback that forwards
 * the raw reply to successCreateClub or the error to failureCreateClub.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.CreateClubModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Forwards the parameters to its model and hands the raw reply (or the error) to the view.
 */
public class CreateClubPresenter extends ICreateClubContract.CreateClubPresenter {

    private CreateClubModel mCreateClubModel;
    private ICreateClubContract.ICreateClubView mView;

    public CreateClubPresenter(ICreateClubContract.ICreateClubView view) {
        mView = view;
        mCreateClubModel = new CreateClubModel();
    }

    @Override
    public void createClubList(HashMap<String, String> params) {
        if (mCreateClubModel != null) {
            // Each call creates a new callback, so two quick calls produce two independent
            // replies, and the view may receive them in either order.
            mCreateClubModel.getCreateClubList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if (mView != null) {
                        mView.successCreateClub(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null) {
                        mView.failureCreateClub(error);
                    }
                }
            });
        }
    }
}
