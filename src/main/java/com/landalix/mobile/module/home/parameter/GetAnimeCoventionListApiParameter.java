/*
 * Request parameters for the convention list. Each constructor fills some of place name, page,
 * page size and name. buildExtraParameter always emits all four keys, whichever were set.
 */
package com.landalix.mobile.module.home.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

/*
漫展
 */
public class GetAnimeCoventionListApiParameter extends ApiParameter {
    /**
     * 省名
     */
    private String placeName;

    /**
     * 页码
     */
    private String pager;

    /**
     * 每页显示条数
     */
    private String pageSize;
    private String name;
    public GetAnimeCoventionListApiParameter() {
        super();
    }

    public GetAnimeCoventionListApiParameter(String name) {
        super();
        this.name=name;
    }

    public GetAnimeCoventionListApiParameter(String placeName, String pager, String pageSize) {
        super();
        this.placeName = placeName;
        this.pager = pager;
        this.pageSize = pageSize;
    }
    /**
     * A call with two Strings lands here, so the values go to pager and pageSize, not to placeName
     * and pager.
     */
    public GetAnimeCoventionListApiParameter(String pager, String pageSize) {
        super();
        this.pager = pager;
        this.pageSize = pageSize;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();
        // Every key is put even when its field is null. For example, the two-argument constructor
        // sends placeName and name as null values.
        paramMap.put("placeName", new ApiParamMap.ParamData(this.placeName));
        paramMap.put("pager", new ApiParamMap.ParamData(this.pager));
        paramMap.put("pageSize", new ApiParamMap.ParamData(this.pageSize));
        paramMap.put("name", new ApiParamMap.ParamData(this.name));
        return paramMap;
    }
}
