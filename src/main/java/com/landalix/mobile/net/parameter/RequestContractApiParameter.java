/*
 * Supplies no extra parameters: buildExtraParameter returns a new, empty map on each call.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

public class RequestContractApiParameter extends ApiParameter {
    @Override
    public ApiParamMap buildExtraParameter() {
        return new ApiParamMap();
    }
}
