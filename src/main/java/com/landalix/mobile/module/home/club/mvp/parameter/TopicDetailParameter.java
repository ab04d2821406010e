/*
 * Wraps a single id as the "id" request parameter. The value is passed through unchanged, and each
 * buildExtraParameter call makes a new map.
 */
package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class TopicDetailParameter extends ApiParameter {
    private String id;
    public TopicDetailParameter(String id)
    {
        this.id = id;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();
        map.put("id", new ApiParamMap.ParamData(id));
        return map;
    }
}
