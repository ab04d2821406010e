/*
 * Gson model of one entry in the ZhongCaoListItem list, with each field read from the JSON key of
 * the same name.
 */
package com.landalix.mobile.module.home.shop.zhongcao;

import com.google.gson.annotations.SerializedName;

public class ZhongCaoItem {
    /**
     * Held as a string; the adapter shows it as a count and treats null as 0.
     */
    @SerializedName("collect")
    public String collect;
    @SerializedName("id")
    public int id;
    /**
     * isCoupon and isFreeShipping are flags, and the adapter shows their badges only when the
     * value is 1.
     */
    @SerializedName("isCoupon")
    public int isCoupon;
    @SerializedName("isFreeShipping")
    public int isFreeShipping;
    @SerializedName("merId")
    public int merId;
    @SerializedName("mobile")
    public String  mobile;
    @SerializedName("name")
    public String  name;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("photo")
    public String photo;
    @SerializedName("price")
    public double  price;
    @SerializedName("productId")
    public int productId;
    @SerializedName("productName")
    public String    productName;
    @SerializedName("productPic")
    public String     productPic;
    @SerializedName("shopName")
    public String     shopName;
    @SerializedName("userUuid")
    public String  userUuid;
    @SerializedName("uuid")
    public String  uuid;
}
