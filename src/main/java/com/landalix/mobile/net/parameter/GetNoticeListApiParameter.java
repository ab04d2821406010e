/*
 * Asks for one page of notices. The page number and page size arrive as strings and pass through
 * unchanged, and the current user's uuid is added at construction.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * A page of notices of one type (/api/userNotice/queryUserNoticeList).
 */
public class GetNoticeListApiParameter extends ApiParameter {
    private final String pager;
    private final String pageSize;
    private final String type;
    private final String userUuid;

    /**
     * pager and pageSize are not parsed or range-checked here; for example, "2" and "20" are sent
     * as those exact strings.
     */
    public GetNoticeListApiParameter(String pager, String pageSize, String type) {
        this.pager = pager;
        this.pageSize = pageSize;
        this.type = type;
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // Four entries, rebuilt on each call.
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("type", new ApiParamMap.ParamData(type));
        apiParamMap.put("userUuid", new ApiParamMap.ParamData(userUuid));
        return apiParamMap;
    }
}
