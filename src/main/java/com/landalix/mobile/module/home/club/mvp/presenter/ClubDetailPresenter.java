/*
 * Relays a club-detail request to a ClubDetailModel built in the constructor and sends the model's
 * reply or error text on to the view. The presenter itself neither parses the detail nor remembers
 * it, so each call is independent.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.ClubDetailModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class ClubDetailPresenter extends IClubDetailContract.ClubDetailPresenter {

    private IClubDetailContract.IClubDetailView mView;
    private ClubDetailModel clubDetailModel;

    public ClubDetailPresenter(IClubDetailContract.IClubDetailView view) {
        this.mView = view;
        this.clubDetailModel = new ClubDetailModel();
    }

    @Override
    public void clubDetailList(HashMap<String, String> params) {
        if (clubDetailModel != null) {
            // Each call registers its own callback, so two requests in flight reach the view
            // separately and in completion order.
            clubDetailModel.getClubDetailList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if (mView != null) {
                        mView.successClubDetail(result);
                    }
                }

                @Override
                public void error(String err) {
                    // The error string is forwarded unchanged, so the view decides what to show
                    // for null or empty text.
                    if (mView != null) {
                        mView.failureClubDetail(err);
                    }
                }
            });
        }
    }
}
