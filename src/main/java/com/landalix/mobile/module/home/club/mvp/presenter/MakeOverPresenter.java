/*
 * Sends a make-over request from the view to a MakeOverModel. The anonymous callback sends success
 * text to successMakeOver and errors to failureMakeOver. The model is made in the constructor, so
 * the presenter can be used as soon as it is built, and the caller's map goes to the model
 * untouched.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.MakeOverModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class MakeOverPresenter extends IMakeOverContract.MakeOverPresenter {

    private IMakeOverContract.IMakeOverView mView;
    private MakeOverModel makeOverModel;

    public MakeOverPresenter(IMakeOverContract.IMakeOverView view) {
        this.mView = view;
        this.makeOverModel = new MakeOverModel();
    }

    @Override
    public void makeOverList(HashMap<String, String> param) {
        if(makeOverModel != null){
            makeOverModel.getMakeOverList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Drops the result when the view reference is null instead of throwing.
                    if(mView != null){
                        mView.successMakeOver(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureMakeOver(err);
                    }
                }
            });
        }
    }
}
