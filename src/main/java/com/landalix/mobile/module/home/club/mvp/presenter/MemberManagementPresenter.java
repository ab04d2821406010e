/*
 * Bridges a member-management view and a MemberManagementModel. memberManagementList passes the
 * parameters to getMemberManagementList and waits for the callback. A success string reaches
 * successMemberManagement and an error string reaches failureMemberManagement. State is limited to
 * the view and model set once in the constructor.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.MemberManagementModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class MemberManagementPresenter extends IMemberManagementContract.MemberManagementPresenter {

    private IMemberManagementContract.IMemberManagementView mView;
    /**
     * Owned by this presenter: created in the constructor and not shared with other presenters.
     */
    private MemberManagementModel memberManagementModel;

    public MemberManagementPresenter(IMemberManagementContract.IMemberManagementView view) {
        this.mView = view;
        this.memberManagementModel = new MemberManagementModel();
    }

    @Override
    public void memberManagementList(HashMap<String, String> param) {
        if(memberManagementModel != null){
            memberManagementModel.getMemberManagementList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        // Hands the model's result string over without parsing; the view must
                        // interpret it.
                        mView.successMemberManagement(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureMemberManagement(err);
                    }
                }
            });
        }
    }
}
