package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;

/**
 * The reply of a follow or another user's operation: only its code and message are read.
 */
public class RequestOtherInfoResponse extends ResponseData {

    public RequestOtherInfoResponse(String data) {
        super(data);
    }
}
