/*
 * Runs the club sign request through ClubSignModel and hands the outcome to the view. Each
 * presenter builds its own model in the constructor. clubSignList forwards the param map with a
 * callback that passes the raw reply string to successClubSign or the error text to
 * failureClubSign, so parsing is left to the view.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.ClubSignModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Thin relay between IClubSignView and ClubSignModel; view methods run on whichever thread the
 * model calls back on.
 */
public class ClubSignPresenter extends IClubSignContract.ClubSignPresenter {

    /**
     * When this is null, the callback drops the reply and the error alike.
     */
    private IClubSignContract.IClubSignView mView;
    private ClubSignModel clubSignModel;

    public ClubSignPresenter(IClubSignContract.IClubSignView view) {
        this.mView = view;
        this.clubSignModel = new ClubSignModel();
    }

    @Override
    public void clubSignList(HashMap<String, String> param) {
        if(clubSignModel != null){
            clubSignModel.getClubSignList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successClubSign(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureClubSign(err);
                    }
                }
            });
        }
    }
}
