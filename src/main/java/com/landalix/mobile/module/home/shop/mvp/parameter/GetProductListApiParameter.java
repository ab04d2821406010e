/*
 * Builds parameters for a paged product list that the caller sorts by order and orderType and
 * narrows by city, sending a caller-given userId. publishStatus is fixed inside the class.
 * buildExtraParameter copies all seven values into a new map.
 */
package com.landalix.mobile.module.home.shop.mvp.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class GetProductListApiParameter extends ApiParameter {

    private String pager;
    private String pageSize;
    private String publishStatus;
    private String order;
    private String orderType;
    private String userId;
    private String city;

    /**
     * The positional order is pager, pageSize, order, orderType, userId, city. Swapping order and
     * orderType would not be caught, since all of them are strings.
     */
    public GetProductListApiParameter(String pager, String pageSize, String order, String orderType, String userId,String city) {
        this.pager = pager;
        this.pageSize = pageSize;
        // Every instance sends publishStatus "1". No constructor lets callers change it.
        this.publishStatus = "1";
        this.order = order;
        this.orderType = orderType;
        // userId comes from the caller, not from UserInfoData, and no session token is read.
        this.userId = userId;
        this.city = city;
    }

    @Override
    protected ApiParamMap buildExtraParameter() {
        ApiParamMap paramMap = new ApiParamMap();

        paramMap.put("pager", new ApiParamMap.ParamData(pager));
        paramMap.put("pageSize", new ApiParamMap.ParamData(pageSize));
        paramMap.put("publishStatus", new ApiParamMap.ParamData(publishStatus));
        paramMap.put("order", new ApiParamMap.ParamData(order));
        paramMap.put("orderType", new ApiParamMap.ParamData(orderType));
        paramMap.put("userId", new ApiParamMap.ParamData(userId));
        paramMap.put("city", new ApiParamMap.ParamData(city));

        return paramMap;
    }

}
