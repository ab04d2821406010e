package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;

/**
 * The reply of a points operation: only its code and message are read.
 */
public class UserScoredResponse extends ResponseData {

    public UserScoredResponse(String data) {
        super(data);
    }
}
