/*
 * Connects an IAntiquityView to its own AntiquityModel. antiquityList forwards the options map
 * unchanged, and that map must carry "tagName", "pager" and "pageSize". The model's asynchronous
 * callback later delivers the reply text to successAntiquity or the message to failureAntiquity.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.AntiquityModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * Hands the request to AntiquityModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class AntiquityPresenter extends IAntiquityContract.AntiquityPresenter {

    private IAntiquityContract.IAntiquityView mView;
    private AntiquityModel antiquityModel;

    public AntiquityPresenter(IAntiquityContract.IAntiquityView mView) {
        this.mView = mView;
        // Each presenter creates and keeps its own model.
        antiquityModel = new AntiquityModel();
    }

    @Override
    public void antiquityList(HashMap<String, String> params) {
        if (antiquityModel != null) {
            // This returns immediately, and the outcome reaches the view only after the request
            // finishes.
            antiquityModel.getAntiquityList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    // The view is set only in the constructor, so with a null view the request
                    // still runs.
                    if (mView != null) {
                        mView.successAntiquity(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureAntiquity(msg);
                    }
                }
            });
        }
    }
}
