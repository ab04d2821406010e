/*
 * Forwards an invite-count request to an InviteCountModel that the presenter creates itself. The
 * callback then reports back to the view: the model's success string goes to successInviteCount
 * and its error string to failureInviteCount. The request parameters are not read or changed here,
 * and each call builds a new callback.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.InviteCountModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class InviteCountPresenter extends IInviteCountContract.InviteCountPresenter {

    private IInviteCountContract.IInviteCountView mView;
    private InviteCountModel inviteModel;

    /**
     * The view is stored once and the model is created here, so the request method needs no prior
     * setup call.
     */
    public InviteCountPresenter(IInviteCountContract.IInviteCountView view) {
        this.mView = view;
        this.inviteModel = new InviteCountModel();
    }

    @Override
    public void inviteCountList(HashMap<String, String> param) {
        if(inviteModel != null){
            inviteModel.getInviteCountList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Guards against a null view, which the constructor accepts without checking.
                    if(mView != null){
                        mView.successInviteCount(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureInviteCount(err);
                    }
                }
            });
        }
    }
}
