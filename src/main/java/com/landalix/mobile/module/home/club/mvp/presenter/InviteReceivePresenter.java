/*
 * Routes a request through an InviteReceiveModel. The method is named inviteReceiveList and calls
 * the model's getInviteReceiveList, but it reports through successInviteReceive and
 * failureInviteReceive on the view. It passes the parameter map through unchanged and gives back
 * no value; results arrive only through the view.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.InviteReceiveModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class InviteReceivePresenter extends IInviteReceiveContract.InviteReceivePresenter {

    private IInviteReceiveContract.IInviteReceiveView mView;
    private InviteReceiveModel inviteModel;

    public InviteReceivePresenter(IInviteReceiveContract.IInviteReceiveView view) {
        this.mView = view;
        this.inviteModel = new InviteReceiveModel();
    }

    @Override
    public void inviteReceiveList(HashMap<String, String> param) {
        if(inviteModel != null){
            inviteModel.getInviteReceiveList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successInviteReceive(result);
                    }
                }

                @Override
                public void error(String err) {
                    // Error text is handed on as received, with no mapping or wrapping.
                    if(mView != null){
                        mView.failureInviteReceive(err);
                    }
                }
            });
        }
    }
}
