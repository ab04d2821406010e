package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.UpdateClubMenberStatusModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Thin relay between IUpdateClubMenberStatusView and UpdateClubMenberStatusModel; view methods run on whichever thread the
 * model calls back on.
 */
public class UpdateClubMenberStatusPresenter extends IUpdateClubMenberStatusContract.UpdateClubMenberStatusPresenter {

    private IUpdateClubMenberStatusContract.IUpdateClubMenberStatusView mView;
    private UpdateClubMenberStatusModel updateClubMenberStatusModel;

    public UpdateClubMenberStatusPresenter(IUpdateClubMenberStatusContract.IUpdateClubMenberStatusView view) {
        this.mView = view;
        this.updateClubMenberStatusModel = new UpdateClubMenberStatusModel();
    }

    @Override
    public void updateClubMenberStatusList(HashMap<String, String> param) {
        if(updateClubMenberStatusModel != null){
            updateClubMenberStatusModel.getUpdateClubMenberStatusList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Without a view the outcome is lost; no retry or caching happens here.
                    if(mView != null){
                        mView.successUpdateClubMenberStatus(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureUpdateClubMenberStatus(err);
                    }
                }
            });
        }
    }
}
