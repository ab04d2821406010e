/*
 * ApiParameter subclass whose constructor only calls super, without overriding
 * buildExtraParameter.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParameter;

public class ActivityDetailApiParameter extends ApiParameter {

    public ActivityDetailApiParameter() {
        super();
    }
}
