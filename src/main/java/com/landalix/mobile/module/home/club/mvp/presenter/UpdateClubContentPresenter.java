/*
 * Sends a club content update through UpdateClubContentModel and returns the outcome to the view.
 * The constructor creates the model for this presenter alone. updateClubContentList forwards the
 * param map, and a callback routes the raw reply to successUpdateClubContent or the error message
 * to failureUpdateClubContent.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.UpdateClubContentModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Thin relay between IUpdateClubContentView and UpdateClubContentModel; view methods run on whichever thread the
 * model calls back on.
 */
public class UpdateClubContentPresenter extends IUpdateClubContentContract.UpdateClubContentPresenter {

    /**
     * When this is null, both outcomes are dropped silently.
     */
    private IUpdateClubContentContract.IUpdateClubContentView mView;
    private UpdateClubContentModel updateClubContentModel;

    public UpdateClubContentPresenter(IUpdateClubContentContract.IUpdateClubContentView view) {
        this.mView = view;
        this.updateClubContentModel = new UpdateClubContentModel();
    }

    @Override
    public void updateClubContentList(HashMap<String, String> param) {
        if(updateClubContentModel != null){
            // No field of the map is added or checked here, so the caller must supply every key
            // the update needs.
            updateClubContentModel.getUpdateClubContentList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successUpdateClubContent(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureUpdateClubContent(err);
                    }
                }
            });
        }
    }
}
