package com.landalix.mobile.module.home.club.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/**
 * The banners of one place in the app: showSection "2" the community square, "3" the shop mall.
 */
public class GetSelectBannerApiParameter extends ApiParameter {
    private String showSection;

    public GetSelectBannerApiParameter(String showSection) {
        this.showSection = showSection;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("showSection", new ApiParamMap.ParamData(showSection));
        return apiParamMap;
    }
}
