/*
 * Passes an invite-code request from a view to its own InviteCodeModel and sends the model's
 * answer back. Success text goes to successInviteCode and error text to failureInviteCode. The
 * parameter map is passed on unchanged. The view and model are fixed in the constructor and kept
 * for the presenter's whole life.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.InviteCodeModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class InviteCodePresenter extends IInviteCodeContract.InviteCodePresenter {

    /**
     * Receives both outcomes; it is null only if the constructor was given null.
     */
    private IInviteCodeContract.IInviteCodeView mView;
    private InviteCodeModel inviteModel;

    public InviteCodePresenter(IInviteCodeContract.IInviteCodeView view) {
        this.mView = view;
        this.inviteModel = new InviteCodeModel();
    }

    @Override
    public void inviteCodeList(HashMap<String, String> param) {
        if(inviteModel != null){
            inviteModel.getInviteCodeList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Skips the view call when the presenter was built with a null view, so a late
                    // answer does not throw.
                    if(mView != null){
                        mView.successInviteCode(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureInviteCode(err);
                    }
                }
            });
        }
    }
}
