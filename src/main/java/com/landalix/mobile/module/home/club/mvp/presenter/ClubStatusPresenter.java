/*
 * Runs the club status request through ClubStatusModel and passes the result to the view. The
 * constructor creates a model for this presenter alone. clubStatusList forwards the param map with
 * a callback that sends the raw reply to successClubStatus or the error to failureClubStatus.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.ClubStatusModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Thin relay between IClubStatusView and ClubStatusModel; view methods run on whichever thread the
 * model calls back on.
 */
public class ClubStatusPresenter extends IClubStatusContract.ClubStatusPresenter {

    private IClubStatusContract.IClubStatusView mView;
    private ClubStatusModel clubStatusModel;

    public ClubStatusPresenter(IClubStatusContract.IClubStatusView view) {
        this.mView = view;
        this.clubStatusModel = new ClubStatusModel();
    }

    @Override
    public void clubStatusList(HashMap<String, String> param) {
        if(clubStatusModel != null){
            clubStatusModel.getClubStatusList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        // The reply string arrives unparsed, so the view has to check its code
                        // itself before reading any data.
                        mView.successClubStatus(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureClubStatus(err);
                    }
                }
            });
        }
    }
}
