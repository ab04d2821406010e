/*
 * Asks an InviteReceiveListModel for the received-invites list with the caller's parameters and
 * turns its callback into view calls. A success string goes to successInviteReceiveList and an
 * error string to failureInviteReceiveList. The view and model are set once in the constructor,
 * and nothing is shared between calls.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.InviteReceiveListModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class InviteReceiveListPresenter extends IInviteReceiveListContract.InviteReceiveListPresenter {

    private IInviteReceiveListContract.IInviteReceiveListView mView;
    private InviteReceiveListModel inviteModel;

    /**
     * Accepts any view reference, including null; the callbacks below check for null before use.
     */
    public InviteReceiveListPresenter(IInviteReceiveListContract.IInviteReceiveListView view) {
        this.mView = view;
        this.inviteModel = new InviteReceiveListModel();
    }

    @Override
    public void inviteReceiveList(HashMap<String, String> param) {
        if(inviteModel != null){
            inviteModel.getInviteReceiveList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // A null view means the result is dropped without notice, in the same way on
                    // both success and error.
                    if(mView != null){
                        mView.successInviteReceiveList(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureInviteReceiveList(err);
                    }
                }
            });
        }
    }
}
