/*
 * Commodity category record with an id, a name and a parent category id.
 */
package com.landalix.mobile.net.bean

data class CommodityTypeItem(
    var id: Int,
    var name: String?,
    var parentId: Int,
    var orderNum: Int,
    var merId: Int
) {
}
