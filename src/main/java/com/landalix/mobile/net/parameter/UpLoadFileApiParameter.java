/*
 * Adds nothing to ApiParameter and inherits all its behavior unchanged.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParameter;

public class UpLoadFileApiParameter extends ApiParameter {
}
