/*
 * Relays a community home-page request to a CommunityHomePageModel made in the constructor. The
 * model's success or error is routed back to successCommunityHomePage or failureCommunityHomePage.
 * The presenter keeps no copy of the result, so the view must hold whatever it needs.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.CommunityHomePageModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class CommunityHomePagePresenter extends ICommunityHomePageContract.CommunityHomePagePresenter {

    private ICommunityHomePageContract.ICommunityHomePageView mView;
    private CommunityHomePageModel communityHomePageModel;

    public CommunityHomePagePresenter(ICommunityHomePageContract.ICommunityHomePageView view) {
        this.mView = view;
        this.communityHomePageModel = new CommunityHomePageModel();
    }

    @Override
    public void communityHomePageList(HashMap<String, String> params) {
        if (communityHomePageModel != null) {
            // params is passed through unchanged, and a fresh callback is created for every call,
            // so overlapping requests each deliver their own result.
            communityHomePageModel.getCommunityHomePageList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Without a view the result is discarded; no retry is made.
                    if (mView != null) {
                        mView.successCommunityHomePage(result);
                    }
                }

                @Override
                public void error(String err) {
                    if (mView != null) {
                        mView.failureCommunityHomePage(err);
                    }
                }
            });
        }
    }
}
