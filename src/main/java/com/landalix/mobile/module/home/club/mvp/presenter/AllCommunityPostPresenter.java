/*
 * Relays a community-post request to an AllCommunityPostModel and passes the model's raw reply or
 * error text to the view. Both fields are final and set at construction, so the presenter is bound
 * to one view for its lifetime.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.AllCommunityPostModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Forwards the parameters to its model and hands the raw reply (or the error) to the view.
 */
public class AllCommunityPostPresenter extends IAllCommunityPostContract.AllCommunityPostPresenter {

    private final AllCommunityPostModel mModel = new AllCommunityPostModel();
    private final IAllCommunityPostContract.IAllCommunityPostView mView;

    public AllCommunityPostPresenter(IAllCommunityPostContract.IAllCommunityPostView view) {
        // There is no null guard on the view here, so the view passed in must be non-null or each
        // callback will throw a NullPointerException.
        mView = view;
    }

    @Override
    public void allCommunityPostList(HashMap<String, String> params) {
        // params is forwarded unchanged; paging keys are the caller's concern.
        mModel.getAllCommunityPostList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                mView.successAllCommunityPost(result);
            }

            @Override
            public void error(String error) {
                mView.failureAllCommunityPost(error);
            }
        });
    }
}
