/*
 * Posts a video-list request to one fixed path and reports the outcome through IVideoCallback. The
 * no-argument constructor targets the followed list, and VideoPresenter passes RECOMMEND_VIDEOS
 * for the other list. Each caller parameter becomes a body field, the stored session key is sent
 * as the authToken header when present, and the request runs asynchronously. A reply whose code is
 * "1" hands the raw text to success; any other code, or a transport failure, goes to error.
 */
package com.landalix.mobile.module.video;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for a list of video posts (params userUuid, pager, pageSize) and hands the reply's text to
 * the callback: the followed users' videos, or the list of another path (the recommended ones).
 */
public class AttentionModel implements IVideoContract.IVideoModel {

    static final String FOLLOW_VIDEOS = "/api/posting/getFollowVideoList";
    static final String RECOMMEND_VIDEOS = "/api/posting/getRecommendVideoList";

    /**
     * Path appended to URL_HEAD. It is fixed for each instance.
     */
    private final String mPath;

    public AttentionModel() {
        this(FOLLOW_VIDEOS);
    }

    AttentionModel(String path) {
        mPath = path;
    }

    @Override
    public void getRecommendVideo(HashMap<String, String> params, IVideoCallback videoCallback) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + mPath);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap map = new ApiParamMap();
                // The caller's map is copied entry by entry into body parameters.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    map.put(param.getKey(), new ApiParamMap.ParamData(param.getValue()));
                }
                return map;
            }
        }.getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // With no stored key, the authToken header is left off.
        if (!Utils.isStringEmpty(sessionKey)) {
            request.addHeader("authToken", sessionKey);
        }
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                if (Utils.isStringEquals(reply.mCode, "1")) {
                    // success receives the whole reply text, not a parsed object.
                    videoCallback.success(data);
                } else {
                    videoCallback.error(reply.mMsg);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A null exception is reported as an empty message.
                videoCallback.error(e == null ? "" : e.getMessage());
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
