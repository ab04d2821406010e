/*
 * Specifies the all-post-detail roles: a model fetching by parameter map with a callback, a view
 * receiving success or failure strings, and a stateless abstract presenter entry.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IAllPostDetailContract {

    interface IAllPostDetailModel{
        void getAllPostDetailList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IAllPostDetailView{

        void successAllPostDetail(String result);
        void failureAllPostDetail(String error);
    }

    public abstract class AllPostDetailPresenter{
        abstract public void allPostDetailList(HashMap<String, String> params);
    }
}
