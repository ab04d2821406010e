/*
 * Empty holder type for Alipay order information; it declares no properties.
 */
package com.landalix.mobile.net.bean

class AliPayOrderInfoItem {
}
