/*
 * Runs a member-authentication request by handing the caller's parameter map to a
 * MemberAuthenticationModel. It then forwards the callback result: success text to
 * successMemberAuthentication and error text to failureMemberAuthentication. The presenter keeps
 * only the view it was built with and its own model. It does no validation of the parameters.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.MemberAuthenticationModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class MemberAuthenticationPresenter extends IMemberAuthenticationContract.MemberAuthenticationPresenter {

    private IMemberAuthenticationContract.IMemberAuthenticationView mView;
    private MemberAuthenticationModel memberAuthenticationModel;

    /**
     * Builds its own model, so the caller supplies only the view.
     */
    public MemberAuthenticationPresenter(IMemberAuthenticationContract.IMemberAuthenticationView view) {
        this.mView = view;
        this.memberAuthenticationModel = new MemberAuthenticationModel();
    }

    @Override
    public void memberAuthenticationList(HashMap<String, String> param) {
        if(memberAuthenticationModel != null){
            memberAuthenticationModel.getMemberAuthenticationList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successMemberAuthentication(result);
                    }
                }

                @Override
                public void error(String err) {
                    // Errors reach the view as the model's text, unchanged; a null view means they
                    // are dropped.
                    if(mView != null){
                        mView.failureMemberAuthentication(err);
                    }
                }
            });
        }
    }
}
