/*
 * Requests the managed-club list through a MyManagementClubModel and turns the callback into view
 * calls. A successful result string goes to successMyManagementClub and an error string to
 * failureMyManagementClub. The model is built in the constructor and reused for every request. The
 * parameter map passes through without being checked.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.MyManagementClubModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class MyManagementClubPresenter extends IMyManagementClubContract.MyManagementClubPresenter {

    private IMyManagementClubContract.IMyManagementClubView mView;
    private MyManagementClubModel myManagementClubModel;

    /**
     * The view reference is stored as given; the callbacks guard it against null.
     */
    public MyManagementClubPresenter(IMyManagementClubContract.IMyManagementClubView view) {
        this.mView = view;
        this.myManagementClubModel = new MyManagementClubModel();
    }

    @Override
    public void myManagementClubList(HashMap<String, String> param) {
        if(myManagementClubModel != null){
            myManagementClubModel.getMyManagementClubList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successMyManagementClub(result);
                    }
                }

                @Override
                public void error(String err) {
                    // Error text is forwarded as received, with no retry.
                    if(mView != null){
                        mView.failureMyManagementClub(err);
                    }
                }
            });
        }
    }
}
