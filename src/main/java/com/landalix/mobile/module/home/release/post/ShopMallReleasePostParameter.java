/*
 * Builds the form parameters for publishing a text post with optional pictures that is not tied to
 * an activity. The constructors join the picture list into one comma-separated string and capture
 * the current user's token and uuid from UserInfoData at construction. buildExtraParameter then
 * puts each field into an ApiParamMap under a key named after it.
 */
package com.landalix.mobile.module.home.release.post;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

import java.util.ArrayList;

public class ShopMallReleasePostParameter extends ApiParameter {

    private String contentText;
    /**
     * Defaults to an empty string, so a missing or empty picture list sends "" rather than null.
     */
    private String imgList = "";
    private String authToken;
    private String userUuid;

    private String typeId;
    private String pord_id;
    private String is_url;
    private String taobao_link;
    private String coupon_link;
    private String topic_id;

    public ShopMallReleasePostParameter(String contentText, ArrayList<String> pictures, String typeId, String pord_id,  String is_url, String taobao_link, String coupon_link) {
        this.contentText = contentText;

        if (pictures != null && pictures.size() > 0) {
            // Joins the pictures with commas and adds none after the last. Two entries "x" and "y"
            // give "x,y".
            for (int i = 0; i < pictures.size() - 1; i++) {
                imgList = String.format("%s%s", imgList, pictures.get(i) + ",");
            }
            imgList = imgList + pictures.get(pictures.size() - 1);

            imgList = "" + imgList;
        }

        // The token and uuid are read once here; a user info item must already be present.
        authToken = UserInfoData.getInstance().getUserInfoItem().token;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.typeId = typeId;
        this.pord_id = pord_id;
        this.is_url = is_url;
        this.taobao_link = taobao_link;
        this.coupon_link = coupon_link;
    }

    /**
     * Adds topic_id to the values set by the first constructor. The first constructor leaves
     * topic_id null, and it is still sent.
     */
    public ShopMallReleasePostParameter(String contentText, ArrayList<String> pictures, String typeId, String pord_id, String is_url, String taobao_link, String coupon_link,String topic_id) {
        this.contentText = contentText;

        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size() - 1; i++) {
                imgList = String.format("%s%s", imgList, pictures.get(i) + ",");
            }
            imgList = imgList + pictures.get(pictures.size() - 1);

            imgList = "" + imgList;
        }

        authToken = UserInfoData.getInstance().getUserInfoItem().token;
        userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        this.typeId = typeId;
        this.pord_id = pord_id;
        this.is_url = is_url;
        this.taobao_link = taobao_link;
        this.coupon_link = coupon_link;
        this.topic_id = topic_id;
    }
    @Override
    public ApiParamMap buildExtraParameter() {
        ApiParamMap map = new ApiParamMap();

        map.put("contentText", new ApiParamMap.ParamData(contentText));
        map.put("imgList", new ApiParamMap.ParamData(imgList));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));

        map.put("authToken", new ApiParamMap.ParamData(authToken));
        map.put("typeId", new ApiParamMap.ParamData(typeId));
        map.put("pord_id", new ApiParamMap.ParamData(pord_id));
        map.put("is_url", new ApiParamMap.ParamData(is_url));
        map.put("taobao_link", new ApiParamMap.ParamData(taobao_link));
        map.put("coupon_link", new ApiParamMap.ParamData(coupon_link));
        map.put("topic_id",new ApiParamMap.ParamData(topic_id));
        return map;
    }
}
