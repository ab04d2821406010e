/*
 * Handles a picked head icon in two chained requests. The cropped or original file is compressed
 * and uploaded as multipart, and on a "1" code the returned url is posted as the user's photo. The
 * local user's photo is changed and saved only when that second request succeeds. Every ending
 * path, whether refused or failed at either step, goes through dismiss, so the loading dialog
 * shown before the upload always closes while a view is attached.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import android.app.Activity;
import android.content.Intent;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.CacheManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.response.UpLoadFileResponse;
import com.landalix.mobile.utils.PictureUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Takes the picked picture, uploads it (/api/files/upload) and makes it the user's photo
 * (/api/user/updatePhoto); the loading dialog shows until the photo is set or refused.
 */
public class ChangeHeadIconPresenter implements ChangeHeadIconContract.Presenter {

    /**
     * Null after detachView; dismiss checks it so late replies do not touch a destroyed screen.
     */
    private ChangeHeadIconContract.View mView;

    @Inject
    public ChangeHeadIconPresenter(ChangeHeadIconContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results from other requests, cancelled picks, and results arriving after detach.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK || mView == null) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (picked.isEmpty()) {
            return;
        }
        LocalMedia media = picked.get(0);
        // The cropped file is used when the picker cropped the image, otherwise the original path.
        String path = media.isCut() ? media.getCutPath() : media.getPath();
        // The output goes to the cache directory under a timestamped name such as
        // head_<millis>.jpeg, so successive changes do not overwrite one another's file.
        String compressed = PictureUtils.compressImage(path,
                CacheManager.getInstance().getCacheDirectory() + "head_" + System.currentTimeMillis() + ".jpeg");
        mView.showLoadingDialog();

        // The picture is sent as a multipart part named "file" with type image/jpeg, alongside
        // UpLoadFileApiParameter's fields.
        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        body.addPart(new FilePart("file", new File(compressed), "image/jpeg"));
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                UpLoadFileResponse upload = new UpLoadFileResponse(s);
                if (Utils.isStringEquals(upload.mCode, "1")) {
                    // The dialog stays up here; updatePhoto's callbacks close it.
                    updatePhoto(upload.url);
                } else {
                    CommonToast.getInstance(upload.mMsg).show();
                    dismiss();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                dismiss();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void updatePhoto(final String url) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/updatePhoto");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap apiParamMap = new ApiParamMap();
                apiParamMap.put("photo", new ApiParamMap.ParamData(url));
                return apiParamMap;
            }
        }.getRequestBody());
        // Unlike the upload, setting the photo sends the stored session key.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                // The stored photo changes only on a "1" code, so the activity's reload after
                // dismiss shows the new picture only when the server accepted it.
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    UserInfoItem item = UserInfoData.getInstance().getUserInfoItem();
                    item.photo = url;
                    UserInfoData.getInstance().save();
                }
                // The server message is shown whether the update was accepted or refused.
                CommonToast.getInstance(responseData.mMsg).show();
                dismiss();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                dismiss();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * The single exit for every outcome; does nothing once the view has detached.
     */
    private void dismiss() {
        if (mView != null) {
            mView.dismissLoadingDialog();
        }
    }
}
