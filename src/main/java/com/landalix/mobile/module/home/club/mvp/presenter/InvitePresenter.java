/*
 * Connects an invite view to an InviteModel. inviteList hands the caller's map to getInviteList,
 * and the callback sends the raw result text to successInvite or the error text to failureInvite.
 * The presenter does not parse, cache or retry anything.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.InviteModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class InvitePresenter extends IInviteContract.InvitePresenter {

    private IInviteContract.IInviteView mView;
    /**
     * Created in the constructor and never replaced, so every request goes through this one
     * instance.
     */
    private InviteModel inviteModel;

    public InvitePresenter(IInviteContract.IInviteView view) {
        this.mView = view;
        this.inviteModel = new InviteModel();
    }

    @Override
    public void inviteList(HashMap<String, String> param) {
        if(inviteModel != null){
            inviteModel.getInviteList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // The view is checked at callback time, not at request time.
                    if(mView != null){
                        mView.successInvite(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureInvite(err);
                    }
                }
            });
        }
    }
}
