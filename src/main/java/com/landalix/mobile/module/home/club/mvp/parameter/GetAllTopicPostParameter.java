/*
 * Builds the request fields for topic post queries, in three forms. One is a paged listing in a
 * topic with the current user and token. One is a search by text. One is a paged listing with the
 * current user only. buildExtraParameter always emits all six keys, whichever constructor was
 * used.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetAllTopicPostParameter extends ApiParameter {
    private String searchValue;
    private String userUuid;
    private String pager;
    private String pageSize;
    private String authToken;
    private String topicId;//版块id

    public GetAllTopicPostParameter(String pager, String pageSize, String topicId) {
        this.pager = pager;
        this.pageSize = pageSize;
        this.topicId = topicId;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
    }

    /**
     * Only searchValue is set here. pager, pageSize, topicId, userUuid and authToken stay null but
     * are still added to the map.
     */
    public GetAllTopicPostParameter(String searchValue) {
        this.searchValue = searchValue;
    }

    public GetAllTopicPostParameter(String pager, String pageSize) {
        this.pager = pager;
        this.pageSize = pageSize;
        // Unlike the three-argument form, this leaves topicId and authToken null.
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("topicId", new ApiParamMap.ParamData(topicId));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("authToken", new ApiParamMap.ParamData(authToken));
        apiParamMap.put("searchValue", new ApiParamMap.ParamData(searchValue));

        return apiParamMap;
    }
}
