/*
 * Builds the paging fields for community home page requests. The caller can also pass a club uuid,
 * or only a name. Every constructor leaves the other fields null, and buildExtraParameter still
 * adds all four keys.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetCommunityHomePageApiParameter extends ApiParameter{
    private String pager;
    private String pageSize;
    private String clubUuid;
    private String name;

    public GetCommunityHomePageApiParameter(String pager, String pageSize, String clubUuid) {
        this.pager = pager;
        this.pageSize = pageSize;
        this.clubUuid = clubUuid;
    }

    public GetCommunityHomePageApiParameter(String pager, String pageSize) {
        this.pager = pager;
        this.pageSize = pageSize;
    }

    /**
     * This form sets name alone, so pager and pageSize are sent as null.
     */
    public GetCommunityHomePageApiParameter(String name) {
        this.name = name;
    }


    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("pager", new ApiParamMap.ParamData(pager));
        apiParamMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        apiParamMap.put("clubUuid", new ApiParamMap.ParamData(clubUuid));
        apiParamMap.put("name", new ApiParamMap.ParamData(name));
        return apiParamMap;
    }
}
