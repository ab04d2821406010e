/*
 * Passes a remove-member request, with its parameters unchanged, to a RemoveMenberModel. The
 * model's callback is mapped onto the view: success text to successRemoveMenber and error text to
 * failureRemoveMenber. The view and model are set once at construction. The presenter does not
 * confirm or change any member list itself.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.RemoveMenberModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class RemoveMenberPresenter extends IRemoveMenberContract.RemoveMenberPresenter {

    private IRemoveMenberContract.IRemoveMenberView mView;
    /**
     * Owned by this presenter and created in the constructor.
     */
    private RemoveMenberModel removeMenberModel;

    public RemoveMenberPresenter(IRemoveMenberContract.IRemoveMenberView view) {
        this.mView = view;
        this.removeMenberModel = new RemoveMenberModel();
    }

    @Override
    public void removeMenberList(HashMap<String, String> param) {
        if(removeMenberModel != null){
            removeMenberModel.getRemoveMenberList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        // The view receives the raw success string and must read the outcome from
                        // it.
                        mView.successRemoveMenber(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureRemoveMenber(err);
                    }
                }
            });
        }
    }
}
