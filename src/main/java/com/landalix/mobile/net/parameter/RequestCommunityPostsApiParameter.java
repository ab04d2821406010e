/*
 * Collects the paging, search and filter values for a community post list request. It adds the
 * stored user's id and a login-state flag, both captured at construction. All eight values are put
 * into the map when buildExtraParameter runs.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestCommunityPostsApiParameter extends ApiParameter {
    /** 社区id*/
    private final String communityUuid;

    /** 搜索关键字 */
    private final String searchValue;

    /** 分页*/
    private final String pager;

    /** 每页记录数 */
    private final String pageSize;

    /** 用户id */
    private final String userUuid;

    /** 用户登录状态 */
    private final String userState;

    /**
     * Passed through unchanged with the other values; nothing here derives it from pager or
     * pageSize.
     */
    private String lastId;

    /**
     * 帖子类型
     */
    private String postType;


    public RequestCommunityPostsApiParameter(String communityUuid, String searchValue, String pager, String pageSize, String lastId, String postType) {
        this.lastId = lastId;
        this.communityUuid = communityUuid;
        this.searchValue = searchValue;
        this.pager = pager;
        this.pageSize = pageSize;

        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // The login state is fixed here as "1" when LoginStateManager reports a login and "2"
        // otherwise, so an instance built before login keeps sending "2".
        this.userState = LoginStateManager.isLogin() ? "1" : "2";
        this.postType = postType;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // No value is checked before it is put, and every value is a String, so callers must
        // format page numbers themselves.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("communityUuid", new ApiParamMap.ParamData(communityUuid));
        apiParamMap.put("searchValue", new ApiParamMap.ParamData(searchValue));
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        apiParamMap.put("userState", new ApiParamMap.ParamData(userState));
        apiParamMap.put("lastId", new ApiParamMap.ParamData(lastId));
        apiParamMap.put("postType", new ApiParamMap.ParamData(postType));
        return apiParamMap;
    }
}
