/*
 * Declares the CreatTopic contract: a model that takes a parameter map and a callback, a view that
 * gets the result or error string, and an abstract presenter with one method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface ICreatTopicContract {

    interface ICreatTopicModel{
        void getCreatTopicList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface ICreatTopicView{

        void successCreatTopic(String result);
        void failureCreatTopic(String error);
    }

    public abstract class CreatTopicPresenter{
        abstract public void creatTopicList(HashMap<String, String> params);
    }
}
