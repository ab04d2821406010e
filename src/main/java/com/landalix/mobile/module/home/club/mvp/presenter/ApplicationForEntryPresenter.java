/*
 * Sends an entry application through ApplicationForEntryModel and reports the outcome to the view.
 * The constructor pairs the given view with a new model that this presenter alone holds.
 * applicationForEntryList passes the param map on, and a callback routes the model's reply to
 * successApplicationForEntry or its error text to failureApplicationForEntry.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.ApplicationForEntryModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Thin relay between IApplicationForEntryView and ApplicationForEntryModel; view methods run on whichever thread the
 * model calls back on.
 */
public class ApplicationForEntryPresenter extends IApplicationForEntryContract.ApplicationForEntryPresenter {

    /**
     * Set once in the constructor; when it is null, both outcomes are dropped without a trace.
     */
    private IApplicationForEntryContract.IApplicationForEntryView mView;
    private ApplicationForEntryModel applicationForEntryModel;

    public ApplicationForEntryPresenter(IApplicationForEntryContract.IApplicationForEntryView view) {
        this.mView = view;
        this.applicationForEntryModel = new ApplicationForEntryModel();
    }

    @Override
    public void applicationForEntryList(HashMap<String, String> param) {
        if(applicationForEntryModel != null){
            // No key is added or checked here, so the caller supplies every parameter.
            applicationForEntryModel.getApplicationForEntryList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successApplicationForEntry(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureApplicationForEntry(err);
                    }
                }
            });
        }
    }
}
