/*
 * Asks an OtherLikeNewModel for the like list, passing the caller's parameters unchanged. The
 * callback then sends success text to successOtherLikeNew or error text to failureOtherLikeNew.
 * Apart from the view and model set once in the constructor, the presenter holds no state, so
 * repeated calls are independent requests.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.OtherLikeNewModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class OtherLikeNewPresenter extends IOtherLikeNewContract.OtherLikeNewPresenter {

    private IOtherLikeNewContract.IOtherLikeNewView mView;
    /**
     * Created here rather than injected, so this presenter always talks to an OtherLikeNewModel.
     */
    private OtherLikeNewModel otherLikeModel;

    public OtherLikeNewPresenter(IOtherLikeNewContract.IOtherLikeNewView view) {
        this.mView = view;
        this.otherLikeModel = new OtherLikeNewModel();
    }

    @Override
    public void otherLikeNewList(HashMap<String, String> param) {
        if(otherLikeModel != null){
            otherLikeModel.getOtherLikeNewList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // A null view turns the result into a no-op instead of a crash.
                    if(mView != null){
                        mView.successOtherLikeNew(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failureOtherLikeNew(err);
                    }
                }
            });
        }
    }
}
