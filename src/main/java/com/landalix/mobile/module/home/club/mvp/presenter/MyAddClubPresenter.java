/*
 * Serves two club requests through one MyAddClubModel: myAddClubList calls getMyAddClubList and
 * myAddClubList1 calls getMyAddClubList1. Both callbacks end in the same pair of view methods,
 * successMyAddClub and failureMyAddClub. A view that issues both requests therefore cannot tell
 * from the callback which one answered. The view and model are fixed at construction.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.MyAddClubModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class MyAddClubPresenter extends IMyAddClubContract.MyAddClubPresenter {

    private IMyAddClubContract.IMyAddClubView mView;
    private MyAddClubModel myAddClubModel;

    /**
     * One model instance serves both request methods.
     */
    public MyAddClubPresenter(IMyAddClubContract.IMyAddClubView view) {
        this.mView = view;
        this.myAddClubModel = new MyAddClubModel();
    }

    @Override
    public void myAddClubList(HashMap<String, String> param) {
        if(myAddClubModel != null){
            myAddClubModel.getMyAddClubList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successMyAddClub(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureMyAddClub(err);
                    }
                }
            });
        }
    }

    @Override
    public void myAddClubList1(HashMap<String, String> param) {
        if(myAddClubModel != null){
            myAddClubModel.getMyAddClubList1(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        // Reports to the same view method as the first request, so results of the
                        // two requests look alike to the view.
                        mView.successMyAddClub(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureMyAddClub(err);
                    }
                }
            });
        }
    }
}
