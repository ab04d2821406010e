/*
 * Sends an image-post request through a PostImgModel and reports the outcome to the view. The
 * result string goes to successPostImg and the error string to failurePostImg. The model is
 * created once in the constructor. The caller's map is passed on as is, so any required keys must
 * already be in it.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.PostImgModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class PostImgPresenter extends IPostImgContract.PostImgPresenter {

    private IPostImgContract.IPostImgView mView;
    private PostImgModel postImgModel;

    public PostImgPresenter(IPostImgContract.IPostImgView view) {
        // Stored as given; a null view is tolerated by the callbacks.
        this.mView = view;
        this.postImgModel = new PostImgModel();
    }

    @Override
    public void postImgList(HashMap<String, String> param) {
        if(postImgModel != null){
            postImgModel.getPostImgList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Hands the result on without checking its content.
                    if(mView != null){
                        mView.successPostImg(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        mView.failurePostImg(err);
                    }
                }
            });
        }
    }
}
