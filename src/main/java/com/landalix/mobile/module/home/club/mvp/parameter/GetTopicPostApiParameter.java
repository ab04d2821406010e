/*
 * Builds the request parameters for fetching topic posts: a page of posts under a topic name, a
 * page without a topic, or a single post by uuid, depending on which constructor is used. Each
 * constructor fills only its own fields. buildExtraParameter then writes all six keys, so any
 * field a constructor skipped is passed as null.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetTopicPostApiParameter extends ApiParameter {
    private String userUuid;
    private String pager;
    private String pageSize;
    private String topicName;
    private String userState;
    private String uuid;

    /**
     * Only this form reads the current user's uuid. The other two constructors leave userUuid
     * null.
     */
    public GetTopicPostApiParameter(String pager, String pageSize, String topicName)
    {
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.pager = pager;
        this.pageSize = pageSize;
        this.topicName = topicName;
        // The login state is captured once here, so "1" or "2" reflects the moment of
        // construction, not the moment the request is sent.
        userState = LoginStateManager.isLogin() ? "1" : "2";
    }
    public GetTopicPostApiParameter(String pager, String pageSize)
    {
        this.pager = pager;
        this.pageSize = pageSize;
        userState = LoginStateManager.isLogin() ? "1" : "2";

    }
    public GetTopicPostApiParameter(String uuid)
    {
        this.uuid = uuid;
        userState = LoginStateManager.isLogin() ? "1" : "2";

    }
    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("pager", new ApiParamMap.ParamData(pager));
        map.put("pageSize", new ApiParamMap.ParamData(pageSize));
        map.put("topicName", new ApiParamMap.ParamData(topicName));
        map.put("uuid", new ApiParamMap.ParamData(uuid));
        map.put("userState", new ApiParamMap.ParamData(userState));
        return map;
    }
}
