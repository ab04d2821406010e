/*
 * Fetches the user's avatar list by passing the caller's map to a MyAvatarListModel. The answer is
 * relayed to the view: success text to successMyAvatarList and failure text to
 * failureMyAvatarList. The presenter holds only the view and its own model, and does nothing
 * between request and callback.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.MyAvatarListModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class MyAvatarListPresenter extends IMyAvatarListContract.MyAvatarListPresenter {

    private IMyAvatarListContract.IMyAvatarListView mView;
    private MyAvatarListModel avatarModel;

    public MyAvatarListPresenter(IMyAvatarListContract.IMyAvatarListView view) {
        this.mView = view;
        this.avatarModel = new MyAvatarListModel();
    }

    @Override
    public void myAvatarListList(HashMap<String, String> param) {
        if(avatarModel != null){
            avatarModel.getMyAvatarList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successMyAvatarList(result);
                    }
                }

                @Override
                public void error(String err) {
                    // Skipped when the presenter was given a null view at construction.
                    if(mView != null){
                        mView.failureMyAvatarList(err);
                    }
                }
            });
        }
    }
}
