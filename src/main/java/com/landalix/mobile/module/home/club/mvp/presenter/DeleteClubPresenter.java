/*
 * Relays a delete-club request from a view to DeleteClubModel, then passes the model's reply back
 * to that view. The constructor binds the view and builds the model, so deleteClubList can be
 * called right after construction. The caller's parameter map goes to the model unchanged.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.DeleteClubModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class DeleteClubPresenter extends IDeleteClubContract.DeleteClubPresenter {

    private DeleteClubModel deleteClubModel;
    private IDeleteClubContract.IDeleteClubView mView;

    public DeleteClubPresenter(IDeleteClubContract.IDeleteClubView view) {
        mView = view;
        deleteClubModel = new DeleteClubModel();
    }

    @Override
    public void deleteClubList(HashMap<String, String> params) {
        if (deleteClubModel != null){
            deleteClubModel.getDeleteClubList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // The view is set only in the constructor. If null was passed there, results
                    // are dropped silently instead of throwing.
                    if (mView != null){
                        mView.successDeleteClub(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null){
                        mView.failureDeleteClub(error);
                    }
                }
            });
        }
    }
}
