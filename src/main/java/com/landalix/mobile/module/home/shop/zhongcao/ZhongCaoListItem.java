/*
 * Gson model of the response's "data" object, holding its "list" array of ZhongCaoItem entries.
 */
package com.landalix.mobile.module.home.shop.zhongcao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZhongCaoListItem implements Serializable {
    @SerializedName("list")
    public ZhongCaoItem[] list;
}
