/*
 * Subclass of ApiParameter adding no fields, constructors or overrides.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.net.ApiParameter;

public class GetShareConfigApiParameter extends ApiParameter {
}
