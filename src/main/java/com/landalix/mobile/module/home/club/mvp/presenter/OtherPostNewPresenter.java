/*
 * Loads another user's post list through an OtherPostNewModel built by the constructor.
 * otherPostNewList gives the map to getOtherPostNewList. The callback routes a success string to
 * successOtherPostNew and an error string to failureOtherPostNew. The presenter keeps nothing from
 * earlier requests.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.OtherPostNewModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class OtherPostNewPresenter extends IOtherPostNewContract.OtherPostNewPresenter {

    private IOtherPostNewContract.IOtherPostNewView mView;
    private OtherPostNewModel otherPostModel;

    /**
     * Only the view is supplied from outside; the model is made here.
     */
    public OtherPostNewPresenter(IOtherPostNewContract.IOtherPostNewView view) {
        this.mView = view;
        this.otherPostModel = new OtherPostNewModel();
    }

    @Override
    public void otherPostNewList(HashMap<String, String> param) {
        if(otherPostModel != null){
            otherPostModel.getOtherPostNewList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successOtherPostNew(result);
                    }
                }

                @Override
                public void error(String err) {
                    // Failure text reaches the view unchanged, or nowhere if the view is null.
                    if(mView != null){
                        mView.failureOtherPostNew(err);
                    }
                }
            });
        }
    }
}
