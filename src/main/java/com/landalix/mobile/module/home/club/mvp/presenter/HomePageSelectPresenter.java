/*
 * Serves two independent home-page requests, a selection list and a news list, over one shared
 * HomePageSelectModel. The constructor sets the view and the model once. Each request registers
 * its own callback and reports to its own success and failure methods on the view, so the two can
 * run in either order without mixing results.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.HomePageSelectModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class HomePageSelectPresenter extends IHomePageSelectContract.HomePageSelectPresenter {

    private HomePageSelectModel homePageSelectModel;
    private IHomePageSelectContract.IHomePageSelectView mView;

    public HomePageSelectPresenter(IHomePageSelectContract.IHomePageSelectView view) {
        mView = view;
        homePageSelectModel = new HomePageSelectModel();
    }

    @Override
    public void homePageSelectList(HashMap<String, String> params) {
        if (homePageSelectModel != null) {
            // Parameters pass through unchanged, and the result reaches the view as a raw string.
            homePageSelectModel.getHomePageSelectList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if (mView != null) {
                        mView.successHomePageSelect(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null) {
                        mView.failureHomePageSelect(error);
                    }
                }
            });
        }
    }

    @Override
    public void homePageNewsList(HashMap<String, String> params) {
        // This call reaches the model without the null check used above. It relies on the
        // constructor having assigned homePageSelectModel, and no shown code clears that field.
        homePageSelectModel.getHomePageNewsList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successHomePageNews(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureHomePageNews(error);
                }
            }
        });
    }
}
