package com.landalix.mobile.net;

import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;

import java.util.Map;

/**
 * Base of the request parameters: subclasses name their keys in buildExtraParameter, and the body
 * sent is a multipart form with one text part per key.
 */
public class ApiParameter {

    protected ApiParamMap buildExtraParameter() {
        return new ApiParamMap();
    }

    public MultipartBody getRequestBody() {
        MultipartBody body = new MultipartBody();
        ApiParamMap params = buildExtraParameter();
        if (params != null) {
            for (Map.Entry<String, ApiParamMap.ParamData> entry : params.entrySet()) {
                String value = entry.getValue() == null ? null : entry.getValue().value;
                body.addPart(new StringPart(entry.getKey(), value));
            }
        }
        return body;
    }
}
