package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.UpdateClubNameModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Thin relay between IUpdateClubNameView and UpdateClubNameModel; view methods run on whichever thread the
 * model calls back on.
 */
public class UpdateClubNamePresenter extends IUpdateClubNameContract.UpdateClubNamePresenter {

    private IUpdateClubNameContract.IUpdateClubNameView mView;
    private UpdateClubNameModel updateClubNameModel;

    public UpdateClubNamePresenter(IUpdateClubNameContract.IUpdateClubNameView view) {
        this.mView = view;
        this.updateClubNameModel = new UpdateClubNameModel();
    }

    @Override
    public void updateClubNameList(HashMap<String, String> param) {
        if(updateClubNameModel != null){
            updateClubNameModel.getUpdateClubNameList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Without a view the outcome is lost; no retry or caching happens here.
                    if(mView != null){
                        mView.successUpdateClubName(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureUpdateClubName(err);
                    }
                }
            });
        }
    }
}
