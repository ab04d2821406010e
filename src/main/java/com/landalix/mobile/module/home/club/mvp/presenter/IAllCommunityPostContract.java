/*
 * Sets out the all-community-post roles. A model fetches with a parameter map and a callback, a
 * view takes the result or error string, and an abstract presenter starts the request.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IAllCommunityPostContract {

    interface IAllCommunityPostModel {
        void getAllCommunityPostList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IAllCommunityPostView {
        void successAllCommunityPost(String result);

        void failureAllCommunityPost(String error);
    }

    abstract public class AllCommunityPostPresenter {


        abstract public void allCommunityPostList(HashMap<String, String> params);
    }
}
