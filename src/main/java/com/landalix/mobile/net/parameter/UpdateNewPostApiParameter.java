/*
 * Collects an edited post's fields and flattens its picture list into one string. It also adds the
 * current user's uuid and token, read from the stored user info at construction.
 * buildExtraParameter then emits all twelve fields as request entries, authToken among them.
 */
package com.landalix.mobile.net.parameter;

import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;

import java.util.List;

/**
 * An edited post (/api/posting/editPostInfo), with the same keys as a new one
 * (ShopMallReleasePostParameter) plus postUuid and bizType; the pictures go as one comma list.
 */
public class UpdateNewPostApiParameter extends ApiParameter {
    private final String postUuid;
    private final String contentText;
    private final String imgList;
    private final String typeId;
    private final String is_url;
    private final String pord_id;
    private final String taobao_link;
    private final String coupon_link;
    private final String bizType;
    private final String topic_id;
    private final String userUuid;
    private final String authToken;

    /**
     * Every string argument is stored as given, so a null argument stays null in its field.
     */
    public UpdateNewPostApiParameter(String postUuid, String contentText, List<String> pictures, String typeId,
                                     String is_url, String pord_id, String taobao_link, String coupon_link,
                                     String bizType, String topic_id) {
        this.postUuid = postUuid;
        this.contentText = contentText;
        // A null list becomes "", and an empty list also yields "". For example, ["a.jpg",
        // "b.jpg"] yields "a.jpg,b.jpg", keeping the list's order.
        this.imgList = pictures == null ? "" : String.join(",", pictures);
        this.typeId = typeId;
        this.is_url = is_url;
        this.pord_id = pord_id;
        this.taobao_link = taobao_link;
        this.coupon_link = coupon_link;
        this.bizType = bizType;
        this.topic_id = topic_id;
        this.userUuid = UserInfoData.getInstance().getUserInfoItem().uuid;
        // Both the uuid and the token come from the same stored item and are read once, so a token
        // changed later is not picked up by this object.
        this.authToken = UserInfoData.getInstance().getUserInfoItem().token;
    }

    @Override
    public ApiParamMap buildExtraParameter() {
        // The insertion order here differs from the field order, but each key still appears once.
        ApiParamMap map = new ApiParamMap();
        map.put("postUuid", new ApiParamMap.ParamData(postUuid));
        map.put("contentText", new ApiParamMap.ParamData(contentText));
        map.put("imgList", new ApiParamMap.ParamData(imgList));
        map.put("userUuid", new ApiParamMap.ParamData(userUuid));
        map.put("authToken", new ApiParamMap.ParamData(authToken));
        map.put("typeId", new ApiParamMap.ParamData(typeId));
        map.put("is_url", new ApiParamMap.ParamData(is_url));
        map.put("pord_id", new ApiParamMap.ParamData(pord_id));
        map.put("taobao_link", new ApiParamMap.ParamData(taobao_link));
        map.put("coupon_link", new ApiParamMap.ParamData(coupon_link));
        map.put("bizType", new ApiParamMap.ParamData(bizType));
        map.put("topic_id", new ApiParamMap.ParamData(topic_id));
        return map;
    }
}
