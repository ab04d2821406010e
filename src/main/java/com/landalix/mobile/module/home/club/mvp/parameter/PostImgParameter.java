/*
 * Wraps a club name as the single "clubName" entry of a request's extra parameters, in a new map
 * built on each buildExtraParameter call.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class PostImgParameter extends ApiParameter {
    private String clubName;

    public PostImgParameter(String clubName)
    {
        this.clubName = clubName;

    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("clubName", new ApiParamMap.ParamData(clubName));
        return map;
    }
}
