/*
 * Ties an IAnimeCoventionView to an AnimeCoventionModel that this presenter creates.
 * animeCoventionList passes the options map straight to the model, which expects "placeName",
 * "pager" and "pageSize". When the request completes, the reply text goes to successAnimeCovention
 * and an error message goes to failureAnimeCovention.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.AnimeCoventionModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * Hands the request to AnimeCoventionModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class AnimeCoventionPresenter extends IAnimeCoventionContract.AnimeCoventionPresenter {

    private IAnimeCoventionContract.IAnimeCoventionView mView;
    private AnimeCoventionModel animeCoventionModel;

    public AnimeCoventionPresenter(IAnimeCoventionContract.IAnimeCoventionView mView) {
        this.mView = mView;
        // The model is built here and owned by this presenter alone.
        animeCoventionModel = new AnimeCoventionModel();
    }

    @Override
    public void animeCoventionList(HashMap<String, String> params) {
        if (animeCoventionModel != null) {
            // The call is asynchronous, so it returns before either view method runs.
            animeCoventionModel.getAnimeCoventionList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    // mView is fixed at construction, so a presenter made with a null view still
                    // sends the request.
                    if (mView != null) {
                        mView.successAnimeCovention(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureAnimeCovention(msg);
                    }
                }
            });
        }
    }
}
